package com.elvelio.grogu.pouch;

import com.elvelio.grogu.ModComponents;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

/** The Grogu pouch: a filled one holds his saved data in GROGU and lets him out when used on a block. */
public class GroguPouchItem extends Item {

    public GroguPouchItem(Item.Properties properties) {
        super(properties);
    }

    /** True while the stack holds a pocketed Grogu; safe for any item. */
    public static boolean hasGrogu(ItemStack stack) {
        return stack.get(ModComponents.GROGU) != null;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Worked case: a filled pouch used on the top face of block (5, 63, 5) lets him out on (5,
        // 64, 5). A player at yaw 0 gets him facing yaw 180.
        ItemStack pouch = context.getItemInHand();
        if (!hasGrogu(pouch)) {
            // An empty pouch leaves the click unhandled.
            return InteractionResult.PASS;
        }
        // Only the server releases him; the client just returns SUCCESS.
        if (context.getLevel() instanceof ServerLevel level) {
            // He appears on the block beside the clicked face, turned to face the player.
            GroguPouch.letOut(level, pouch, context.getClickedPos().relative(context.getClickedFace()),
                    context.getPlayer().getYRot() + 180f);
        }
        return InteractionResult.SUCCESS;
    }
}
