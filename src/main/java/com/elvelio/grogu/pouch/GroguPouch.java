package com.elvelio.grogu.pouch;

import com.elvelio.grogu.GroguMod;
import com.elvelio.grogu.ModComponents;
import com.elvelio.grogu.ModItems;
import com.elvelio.grogu.entity.Grogu;
import com.elvelio.grogu.entity.GroguForceBrain;
import com.elvelio.grogu.entity.ModEntities;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * Logic for the Grogu pouch: pocketing a tame Grogu, letting him out again, and running his
 * Force brain on the player who carries the filled pouch.
 */
public final class GroguPouch {
    /** What to show the client so it can draw the Force swirl over the carrier. */
    public static final AttachmentType<PouchState> STATE =
            AttachmentRegistry.create(
                    GroguMod.id("grogu_pouch_state"),
                    builder -> builder.syncWith(PouchState.STREAM_CODEC, AttachmentSyncPredicate.all()));

    // Server-side only: the brain of the carried Grogu, never synced.
    private static final AttachmentType<GroguForceBrain> BRAIN =
            AttachmentRegistry.create(GroguMod.id("grogu_pouch_brain"));

    /** Health a pouched Grogu regenerates up to. */
    public static final float GROGU_MAX_HEALTH = 12f;

    /** A pouched Grogu heals one point every 600 game ticks (30 s) while worn. */
    private static final int POUCH_REGEN_INTERVAL = 600;

    private GroguPouch() {}

    /** Loaded item entities holding a filled pouch; handled and cleared at the end of the tick. */
    private static final List<ItemEntity> droppedPouches = new ArrayList<>();

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(GroguPouch::tick);
        // A filled pouch that shows up as an item entity releases its Grogu on the next tick end.
        ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
            // Only filled pouches are queued; empty ones loading as items are ignored.
            if (entity instanceof ItemEntity item && GroguPouchItem.hasGrogu(item.getItem())) {
                droppedPouches.add(item);
            }
        });
    }

    /** The first filled pouch in this player's inventory, or EMPTY. */
    public static ItemStack findWorn(Player player) {
        // Scans every inventory slot in order, so with several filled pouches the lowest slot
        // wins.
        for (int slot = 0; slot < player.getInventory().getContainerSize(); ++slot) {
            ItemStack stack = player.getInventory().getItem(slot);
            if (stack.is(ModItems.GROGU_POUCH) && GroguPouchItem.hasGrogu(stack)) {
                return stack;
            }
        }
        return ItemStack.EMPTY;
    }

    /** True while a pouched Grogu rides this player. */
    public static boolean isCarrying(Player player) {
        return player.hasAttached(STATE);
    }

    private static CompoundTag save(Grogu grogu) {
        try (var scope = new ProblemReporter.ScopedCollector(grogu.problemPath(), GroguMod.LOGGER)) {
            var output = TagValueOutput.createWithContext(scope, grogu.registryAccess());
            grogu.saveWithoutId(output);
            var tag = output.buildResult();
            // The saved tag keeps everything else, so health, owner and tame state survive the
            // trip through the pouch.
            tag.remove("UUID"); // the released entity gets a fresh identity
            tag.remove("Motion"); // the falling pouch must not fling its contents on release
            return tag;
        }
    }

    /**
     * A tag with no Health entry counts as full health.
     */
    public static float health(CompoundTag groguData) {
        return groguData
                .getFloat("Health")
                .orElse(GROGU_MAX_HEALTH);
    }

    /** Called by the item's use handlers: only the owner of a tame Grogu may pocket him. */
    public static InteractionResult putIn(Grogu grogu, Player player, ItemStack pouch) {
        // Ownership is checked before occupancy, so someone else's Grogu gets "not yours" even
        // when the pouch is full.
        if (!grogu.isTame() || !grogu.isOwnedBy(player)) {
            return fail(player, "message.grogu.grogu_pouch.not_yours");
        }
        if (GroguPouchItem.hasGrogu(pouch)) {
            return fail(player, "message.grogu.grogu_pouch.occupied");
        }
        // Only the server changes the pouch and discards the Grogu; the client just returns
        // SUCCESS.
        if (player instanceof ServerPlayer) {
            // The leash is dropped before discard so it does not stay tied to a removed entity.
            grogu.dropLeash();
            pouch.set(ModComponents.GROGU, save(grogu));
            pouch.set(DataComponents.ITEM_NAME, Component.translatable("item.grogu.grogu_pouch.full"));
            grogu.playSound(SoundEvents.BUNDLE_INSERT, 1f, 1f);
            grogu.discard();
        }
        return InteractionResult.SUCCESS;
    }

    private static InteractionResult fail(Player player, String messageKey) {
        if (player instanceof ServerPlayer) {
            player.sendOverlayMessage(Component.translatable(messageKey));
        }
        return InteractionResult.FAIL;
    }

    /**
     * Empties the pouch and spawns the Grogu it held at the given position.
     *
     * @return the new Grogu, already added to the level, or null if the pouch held no data or
     *     the entity could not be created
     */
    public static Grogu letOut(ServerLevel level, ItemStack pouch, BlockPos at, float yaw) {
        var data = pouch.get(ModComponents.GROGU);
        // Data and name are cleared before the null checks, so a failed release still leaves an
        // empty pouch.
        pouch.remove(ModComponents.GROGU);
        pouch.set(DataComponents.ITEM_NAME, ModItems.GROGU_POUCH.components().get(DataComponents.ITEM_NAME));
        if (data == null) {
            return null;
        }
        Grogu grogu = ModEntities.GROGU.create(level, EntitySpawnReason.BUCKET);
        if (grogu == null) {
            return null;
        }
        // The tag has no UUID, so the entity keeps the fresh UUID create() gave it.
        TypedEntityData.of(ModEntities.GROGU, data).loadInto(grogu);
        // Centres the Grogu on the block, e.g. block x 10 gives x 10.5.
        grogu.snapTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, yaw, 0f);
        grogu.setYHeadRot(yaw);
        grogu.setYBodyRot(yaw);
        grogu.setOrderedToSit(false);
        grogu.setInSittingPose(false); // the pouched state may have been saved mid-sit; rise
        level.addFreshEntity(grogu);
        grogu.playSound(SoundEvents.BUNDLE_DROP_CONTENTS, 1f, 1f);
        return grogu;
    }

    private static void tick(MinecraftServer server) {
        // Filled pouches queue up in ENTITY_LOAD and are handled here, at tick end, so spawning a
        // Grogu never happens inside the load callback.
        for (ItemEntity dropped : droppedPouches) {
            // An entry may have been picked up, merged or emptied since it was queued, so alive,
            // server level and contents are checked again.
            if (dropped.isAlive() && dropped.level() instanceof ServerLevel level
                    && GroguPouchItem.hasGrogu(dropped.getItem())) {
                // Release from a copy and put the emptied pouch back into the item entity.
                ItemStack shell = dropped.getItem().copy();
                letOut(level, shell, dropped.blockPosition(), dropped.getYRot());
                dropped.setItem(shell);
            }
        }
        // The list is cleared every tick, so a pouch that failed the check above is not retried
        // unless it loads again.
        droppedPouches.clear();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            tickCarrier(player);
        }
    }

    private static void tickCarrier(ServerPlayer player) {
        // A dead or spectating player counts as not carrying, even with a filled pouch.
        ItemStack pouch = player.isAlive() && !player.isSpectator()
                ? findWorn(player)
                : ItemStack.EMPTY;
        if (pouch.isEmpty()) {
            // The brain is dropped together with STATE, so the next carry starts a fresh brain.
            if (player.hasAttached(STATE)) {
                player.removeAttached(STATE);
                player.removeAttached(BRAIN);
            }
            return;
        }

        // One brain per player, made on the first tick with a filled pouch; swapping pouches keeps
        // the same brain.
        GroguForceBrain brain = player.getAttachedOrCreate(BRAIN, GroguForceBrain::new);
        brain.tick(player.level(), new CarrierHost(player));

        // Runs only on ticks where game time is a multiple of 600, e.g. at 1200 and 1800, so a
        // full wait from 4 to 12 health takes 4800 ticks.
        if (player.level().getGameTime() % POUCH_REGEN_INTERVAL == 0) {
            var data = pouch.get(ModComponents.GROGU);
            if (data != null && health(data) < GROGU_MAX_HEALTH) {
                // The stored tag is copied and set again rather than edited in place, so the item
                // sees a new component value.
                var healed = data.copy();
                // Capped at GROGU_MAX_HEALTH, so 11.5 heals to 12, not 12.5.
                healed.putFloat("Health", Math.min(GROGU_MAX_HEALTH, health(data) + 1));
                pouch.set(ModComponents.GROGU, healed);
            }
        }

        PouchState state = new PouchState(
                brain.forceTicks(),
                brain.forceType(),
                GroguForceBrain.isNapping(brain.forceTicks(), brain.napTicks()),
                (brain.healCooldown() + 19) / 20);
        // The attachment is set only when the value changes, so clients are not sent the same
        // state every tick.
        if (!state.equals(player.getAttached(STATE))) {
            player.setAttached(STATE, state);
        }
    }

    /** Lets the Force brain act through the player carrying the pouch. */
    private record CarrierHost(ServerPlayer player) implements GroguForceBrain.Host {
        @Override
        public Vec3 forceOrigin() {
            // Chest height, a little in front of the body.
            float rad = player.yBodyRot * ((float) Math.PI / 180f);
            // Unit vector the body faces in: yaw 0 gives (0, 0, 1), yaw 90 gives (-1, 0, 0).
            Vec3 forward = new Vec3(-Math.sin(rad), 0, Math.cos(rad));
            return player.position().add(0, 1.05, 0).add(forward.scale(0.35));
        }

        @Override
        public LivingEntity owner() {
            return player;
        }

        @Override
        public boolean isTame() {
            // A carried Grogu is always treated as tame, since only a tame, owned one can be
            // pocketed.
            return true;
        }

        @Override
        public boolean canSee(LivingEntity target) {
            return player.hasLineOfSight(target);
        }

        @Override
        public Entity attacker() {
            return player;
        }

        @Override
        public void playSound(SoundEvent sound, float volume, float pitch) {
            player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                    sound, SoundSource.PLAYERS, volume, pitch);
        }
    }
}
