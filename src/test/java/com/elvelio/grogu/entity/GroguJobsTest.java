/*
 * Each test drives a hand-built server and checks one Grogu behaviour from the outside. JUnit
 * makes a fresh instance per test, so each test gets its own server, level and owner, and the mod
 * is launched again in the constructor. Helpers spawn entities at height 64, put stacks in slot 0
 * and tick the server until a condition holds. They read back health, pouch data, tooltips and
 * render submissions. Client-side checks first call connectClient, because attachment sync copies
 * nothing while Minecraft has no client level.
 */
package com.elvelio.grogu.entity;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.elvelio.grogu.*;
import com.elvelio.grogu.client.entity.*;
import com.elvelio.grogu.pouch.GroguPouch;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.Entrypoints;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.biome.Biomes;
import org.junit.jupiter.api.Test;

/** Each job from its start, in a stand-in world with the mod loaded the way the start loads it. */
class GroguJobsTest {
	/**
	 * A bare mob marked as an Enemy, used as the target Grogu pushes; its 20 max health is
	 * registered in the test constructor.
	 */
	static class Husk extends Mob implements Enemy {
		static final EntityType<Husk> TYPE = EntityType.Builder.of(Husk::new, MobCategory.MISC).sized(0.6f, 2).build(null);

		Husk(EntityType<Husk> type, net.minecraft.world.level.Level level) {
			super(type, level);
		}
	}

	final MinecraftServer server = new MinecraftServer();
	final ServerLevel level = new ServerLevel(server);
	/**
	 * Field initializers run before the constructor body, so the owner is in the level at x 0, z 3
	 * before the mod is launched, three blocks from where grogu() spawns.
	 */
	final ServerPlayer owner = add(new ServerPlayer(level), 0, 3);
	/**
	 * Every render in a test appends to this one storage, so later tests index submits
	 * cumulatively across renders.
	 */
	final SubmitNodeStorage submitted = new SubmitNodeStorage();

	GroguJobsTest() throws Exception {
		Entrypoints.launch();
		// Gives Husk 20 max health, the figure the push checks count down from: 20, 18, 16.
		FabricDefaultAttributeRegistry.register(Husk.TYPE, new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20));
		// No client level at first, so sync finds no client entity until connectClient sets one.
		Minecraft.getInstance().level = null;
	}

	<T extends Entity> T add(T entity, double x, double z) {
		// Only x and z vary; every entity stands at y 64 facing yaw 0, pitch 0.
		entity.snapTo(x, 64, z, 0, 0);
		level.addFreshEntity(entity);
		return entity;
	}

	Husk husk(double x, double z) {
		return add(new Husk(Husk.TYPE, level), x, z);
	}

	Grogu grogu(Player owner) {
		// Each Grogu appears at the origin as if from a spawn item; a null owner leaves him wild.
		Grogu grogu = add(ModEntities.GROGU.create(level, EntitySpawnReason.SPAWN_ITEM_USE), 0, 0);
		if (owner != null) grogu.tame(owner);
		return grogu;
	}

	/**
	 * Tests rely on this order being the order of adding, e.g. theirs before wild, and the dropped
	 * pouch's Grogu at index 1.
	 */
	List<Grogu> grogus() {
		return level.getEntitiesOfClass(Grogu.class, null, g -> true);
	}

	/**
	 * Callers keep the returned main-hand stack to watch its count or contents change after
	 * interactions.
	 */
	static ItemStack hold(Player player, Item item, int count) {
		player.getInventory().setItem(0, new ItemStack(item, count));
		return player.getItemInHand(MAIN_HAND);
	}

	/** The owner's pouch once he has pocketed his tame Grogu, hurt to this health. */
	ItemStack pocket(float health) {
		Grogu grogu = grogu(owner);
		grogu.setHealth(health);
		ItemStack pouch = hold(owner, ModItems.GROGU_POUCH, 1);
		// Using an empty pouch on one's own tame Grogu must succeed, leaving his data in the
		// returned pouch.
		assertEquals(InteractionResult.SUCCESS, owner.interactOn(grogu, MAIN_HAND));
		return pouch;
	}

	static float stored(ItemStack pouch) {
		return GroguPouch.health(pouch.get(ModComponents.GROGU));
	}

	void tick(long ticks) {
		for (long i = 0; i < ticks; i++) server.tickServer();
	}

	/** Ticks until done, and gives the game time then. */
	long tickUntil(BooleanSupplier done) {
		// At most 3000 ticks, then the assert fails if done is still false, so a behaviour that
		// never comes fails instead of hanging; the game time returned is compared to expected
		// ticks such as 18 and 133.
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) server.tickServer();
		assertTrue(done.getAsBoolean());
		return level.getGameTime();
	}

	/** A client whose player is the owner's copy, with the same stacks. */
	LocalPlayer connectClient() {
		ClientLevel clientLevel = new ClientLevel();
		LocalPlayer player = new LocalPlayer(clientLevel);
		// sync looks up the client entity by the server entity's id, so matching ids is what lets
		// attachments reach this player.
		player.setId(owner.getId());
		player.getInventory().setItem(0, owner.getInventory().getItem(0));
		clientLevel.addFreshEntity(player);
		// Setting the level here is what turns syncing on for the rest of the test.
		Minecraft.getInstance().level = clientLevel;
		Minecraft.getInstance().player = player;
		return player;
	}

	static List<String> tooltip(ItemStack stack) {
		// The first line is the item's name, the rest come from tooltip callbacks.
		return stack.getTooltipLines().stream().map(Component::getString).toList();
	}

	<T extends Entity> void render(EntityType<T> type, T entity) {
		// A new renderer and model set per call, so poses from an earlier render don't carry over.
		render(EntityRenderers.create(type, new EntityRendererProvider.Context(new EntityModelSet())), entity);
	}

	<T extends Entity, S extends EntityRenderState> void render(EntityRenderer<T, S> renderer, T entity) {
		// Partial tick 0 and light 0; each call appends one or more submissions to submitted.
		renderer.submit(renderer.createRenderState(entity, 0), new PoseStack(), submitted, 0);
	}

	@Test
	void mainEntrypointRegistersComponentEntityAndItems() {
		assertSame(ModComponents.GROGU, BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(GroguMod.id("grogu")));
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(GroguMod.id("grogu"));
		var attributes = FabricDefaultAttributeRegistry.get(type);
		var spawn = BiomeModifications.SPAWNS.get(0);
		// In one list: hitbox 0.55 by 0.95, 12 max health, speed 0.22, and a CREATURE spawn of
		// weight 3 in groups of exactly one.
		assertEquals(List.of(0.55f, 0.95f, 12.0, 0.22, MobCategory.CREATURE, type, 3, 1, 1), List.of(type.width, type.height,
				attributes.getValue(Attributes.MAX_HEALTH), attributes.getValue(Attributes.MOVEMENT_SPEED),
				spawn.category(), spawn.type(), spawn.weight(), spawn.minGroup(), spawn.maxGroup()));
		assertTrue(spawn.selector().test(() -> Biomes.SWAMP) && spawn.selector().test(() -> Biomes.MANGROVE_SWAMP));
		Item pouch = BuiltInRegistries.ITEM.getValue(GroguMod.id("grogu_pouch"));
		// The pouch stacks to one and survives fire, and the egg and pouch must each come first in
		// their creative tab.
		assertTrue(pouch.getDefaultMaxStackSize() == 1 && pouch.isFireResistant());
		assertEquals(List.of(BuiltInRegistries.ITEM.getValue(GroguMod.id("grogu_spawn_egg")), pouch),
				List.of(CreativeModeTabs.displayItems(CreativeModeTabs.SPAWN_EGGS).get(0), CreativeModeTabs.displayItems(CreativeModeTabs.TOOLS_AND_UTILITIES).get(0)));
	}

	@Test
	void clientEntrypointRegistersRenderersLayerAndTooltip() {
		var context = new EntityRendererProvider.Context(new EntityModelSet());
		assertInstanceOf(GroguRenderer.class, EntityRenderers.create(ModEntities.GROGU, context));
		// The pouch layer must be the player renderer's first layer.
		assertInstanceOf(GroguPouchLayer.class, ((AvatarRenderer<?>) EntityRenderers.create(EntityType.PLAYER, context)).layers.get(0));
	}

	@Test
	void spawnEggUsedOnABlockSpawnsAWildGroguOnIt() {
		// The UP face of block (4, 63, -2) puts him centred on the block above, at 4.5 64 -1.5,
		// wild with full 12 health.
		hold(owner, ModItems.GROGU_SPAWN_EGG, 1).useOn(new UseOnContext(owner, MAIN_HAND, new BlockPos(4, 63, -2), Direction.UP));
		Grogu grogu = grogus().get(0);
		assertEquals(List.of(4.5, 64.0, -1.5, 12f, false), List.of(grogu.getX(), grogu.getY(), grogu.getZ(), grogu.getHealth(), grogu.isTame()));
	}

	@Test
	void eachCookieIsEatenAndOneInThreeTamesHimButFishDoesNot() {
		Grogu grogu = grogu(null);
		// Seeding Grogu's random and a local Random alike with 7 lets the test predict each taming
		// roll: nextInt(3) giving 0 tames.
		grogu.getRandom().setSeed(7);
		Random rolls = new Random(7);
		ItemStack cookies = hold(owner, Items.COOKIE, 64);
		for (int eaten = 1; !grogu.isTame(); eaten++) {
			boolean tames = rolls.nextInt(3) == 0;
			owner.interactOn(grogu, MAIN_HAND);
			// Each cookie costs one, and the level records entity event 7 when it tames and 6 when
			// it doesn't, one event per cookie.
			assertEquals(List.of(64 - eaten, tames, (byte) (tames ? 7 : 6)), List.of(cookies.getCount(), grogu.isTame(), level.entityEvents.get(eaten - 1)));
		}
		// With seed 7 at least two cookies go before taming, and a freshly tamed Grogu sits and
		// belongs to the owner.
		assertTrue(cookies.getCount() < 63 && grogu.isOrderedToSit() && grogu.getOwner() == owner);
		Grogu wild = grogu(null);
		hold(owner, Items.COD, 1);
		// Cod is not taming food, so the click passes and he stays wild.
		assertEquals(InteractionResult.PASS, owner.interactOn(wild, MAIN_HAND));
		assertFalse(wild.isTame());
	}

	@Test
	void hurtHeEatsFoodFromAnyoneAtFullHealthOnlyTheOwnerTogglesSit() {
		Grogu grogu = grogu(owner);
		ServerPlayer stranger = add(new ServerPlayer(level), 3, 0);
		grogu.setHealth(5);
		ItemStack fish = hold(stranger, Items.SALMON, 2);
		// At 5 of 12 health, one salmon from a stranger is eaten and heals him by 2 to 4.
		assertEquals(InteractionResult.SUCCESS, stranger.interactOn(grogu, MAIN_HAND));
		assertTrue(grogu.getHealth() >= 7 && grogu.getHealth() <= 9 && fish.getCount() == 1);
		grogu.setHealth(12);
		ItemStack cookie = hold(owner, Items.COOKIE, 1);
		// At full health the owner's cookie toggles sitting without being eaten.
		assertEquals(InteractionResult.SUCCESS.withoutItem(), owner.interactOn(grogu, MAIN_HAND));
		fish = hold(stranger, Items.COOKIE, 1);
		// The same cookie from a stranger passes, so only the owner toggles sitting.
		assertEquals(InteractionResult.PASS, stranger.interactOn(grogu, MAIN_HAND));
		assertTrue(grogu.isOrderedToSit() && cookie.getCount() == 1 && fish.getCount() == 1);
	}

	@Test
	void pushesTheNearestEnemyOnReleaseWithCooldownAndNapsAfterTheThird() {
		Grogu grogu = grogu(owner);
		Husk near = husk(4, 0);
		// The near husk is 4 blocks away, the farther one 5.5; only the near one should ever be
		// hit.
		Husk farther = husk(-5.5, 0);
		// The scan at game time 5 starts the 24-tick gesture; the push lands halfway through.
		assertEquals(18, tickUntil(() -> near.getHealth() < 20));
		// Each push deals 2 damage and throws the husk 1.2 along +x, away from him, and 0.45 up.
		assertEquals(List.of(18f, 1.2, 0.45), List.of(near.getHealth(), near.getDeltaMovement().x, near.getDeltaMovement().y));
		assertTrue(level.sounds.contains(net.minecraft.sounds.SoundEvents.BREEZE_WIND_CHARGE_BURST.value()));
		// 100 ticks of cooldown end at 118; the scan at 120 starts the next push.
		assertEquals(133, tickUntil(() -> near.getHealth() < 18));
		// The third push lands here.
		tickUntil(() -> near.getHealth() < 16);
		assertFalse(grogu.isNapping());
		// Awake as the third push lands, napping 12 ticks later when the 24-tick gesture ends;
		// napping also silences his ambient sound.
		tick(12);
		assertTrue(grogu.isNapping() && grogu.getAmbientSound() == null && farther.getHealth() == 20);
	}

	@Test
	void pushesOnlyEnemiesInRangeOrNearTheOwner() {
		grogu(owner);
		// 7.5 blocks from him but 4.5 from the owner at z 3, so only nearness to the owner brings
		// it in.
		Husk nearOwner = husk(0, 7.5);
		// 8 blocks from him and about 8.5 from the owner.
		Husk outOfRange = husk(-8, 0);
		ServerPlayer stranger = add(new ServerPlayer(level), 2, 0);
		tick(150);
		// In 150 ticks the husk near the owner takes two pushes, 20 to 16, as at ticks 18 and 133
		// in the push test; the far husk and the stranger are untouched.
		assertEquals(List.of(16f, 20f, 20f), List.of(nearOwner.getHealth(), outOfRange.getHealth(), stranger.getHealth()));
	}

	@Test
	void healsTheOwnerAtHalfHealthBeforePushingThenNapsAndCoolsDown() {
		grogu(owner);
		owner.setHealth(10);
		owner.snapTo(0, 64, 11, 0, 0);
		tick(5);
		// At 11 blocks the owner gets no heal from the scan at game time 5, so the heal waits for
		// the scan at 10 after he is moved to 3 blocks.
		owner.snapTo(0, 64, 3, 0, 0);
		Husk enemy = husk(3, 0);
		// The scan at game time 10 starts the 24-tick gesture; the heal lands halfway through.
		assertEquals(23, tickUntil(() -> owner.getHealth() > 10));
		var regeneration = owner.getEffect(MobEffects.REGENERATION);
		assertEquals(List.of(18f, 100, 0, 20f), List.of(owner.getHealth(), regeneration.duration(), regeneration.amplifier(), enemy.getHealth()));
		// The gesture ends at 35, then he naps for 200 ticks before pushing.
		assertTrue(tickUntil(() -> enemy.getHealth() < 20) > 235);
		// Health 11 over 900 ticks, then 10 again, checks that the next heal still waits out the
		// 1200-tick cooldown.
		owner.setHealth(11);
		tick(900);
		owner.setHealth(10);
		// 1200 ticks of cooldown end at 1223, and the heal lands 12 ticks after a scan.
		assertTrue(tickUntil(() -> owner.getHealth() > 10) >= 1237);
	}

	@Test
	void ownerPocketsHisTameGroguAndOnlyInAnEmptyPouch() {
		// A Grogu tamed by another player, and a wild one, are both refused.
		Grogu theirs = grogu(add(new ServerPlayer(level), 3, 0));
		Grogu wild = grogu(null);
		hold(owner, ModItems.GROGU_POUCH, 1);
		// A wild Grogu fails with an overlay message rather than passing.
		assertEquals(InteractionResult.FAIL, owner.interactOn(wild, MAIN_HAND));
		assertEquals("This Grogu is not yours to pocket", owner.getOverlayMessage().getString());
		ItemStack pouch = pocket(7);
		// Pocketing removes him from the level, leaving only the other two.
		assertEquals(List.of(theirs, wild), grogus());
		// The pouch keeps his health of 7 and names him in its tooltip.
		assertEquals(List.of(7f, "Grogu Pouch (Grogu inside)"), List.of(stored(pouch), tooltip(pouch).get(0)));
		owner.interactOn(grogu(owner), MAIN_HAND);
		// A full pouch refuses even his own Grogu.
		assertEquals("This pouch is already occupied", owner.getOverlayMessage().getString());
		owner.interactOn(theirs, MAIN_HAND);
		// With the pouch full, another's Grogu still gets the ownership message, so ownership is
		// checked before occupancy.
		assertEquals("This Grogu is not yours to pocket", owner.getOverlayMessage().getString());
	}

	@Test
	void filledPouchLetsGroguOutOnABlockOrWhereItIsDropped() {
		Grogu before = grogu(owner);
		before.setOrderedToSit(true);
		// Sitting and motion are set before pocketing to check which state survives.
		before.push(1, 0, 0);
		ItemStack pouch = hold(owner, ModItems.GROGU_POUCH, 1);
		owner.interactOn(before, MAIN_HAND);
		// A copy taken while still full, dropped as an item below.
		ItemStack dropped = pouch.copy();
		pouch.useOn(new UseOnContext(owner, MAIN_HAND, new BlockPos(5, 63, 5), Direction.UP));
		Grogu out = grogus().get(0);
		// Out centred on the block above the clicked top face, at 5.5 64 5.5, with full 12 health
		// and no leftover motion.
		assertEquals(List.of(5.5, 64.0, 5.5, 12f, 0.0), List.of(out.getX(), out.getY(), out.getZ(), out.getHealth(), out.getDeltaMovement().x));
		// Same owner but a new UUID, and no longer sitting.
		assertTrue(out.isOwnedBy(owner) && !out.getUUID().equals(before.getUUID()) && !out.isOrderedToSit());
		assertEquals(List.of("Grogu Pouch", "Empty"), tooltip(pouch));
		ItemEntity item = add(new ItemEntity(level, 0, 0, 0, dropped), 10.3, 2.7);
		tick(1);
		// The dropped pouch at 10.3, 2.7 lets him out within one tick at that block's centre,
		// 10.5, 2.5.
		assertEquals(List.of(10.5, 2.5), List.of(grogus().get(1).getX(), grogus().get(1).getZ()));
		assertNull(item.getItem().get(ModComponents.GROGU));
	}

	@Test
	void carriedGroguHealsTheCarrierRegeneratesAndSyncsHisState() {
		// Pocketed at 11.5 of 12 health.
		ItemStack pouch = pocket(11.5f);
		LocalPlayer client = connectClient();
		owner.setHealth(8);
		tickUntil(() -> owner.getHealth() > 8);
		// At 8 health the carrier is healed by 8, to 16.
		assertEquals(16, owner.getHealth());
		tick(599 - level.getGameTime());
		assertEquals(11.5f, stored(pouch));
		tick(601);
		// Stored health stays 11.5 through game time 599 and is 12 by 1200, so he regenerates in
		// the pouch.
		assertEquals(12, stored(pouch));
		assertEquals(owner.getAttached(GroguPouch.STATE), client.getAttached(GroguPouch.STATE));
		owner.getInventory().setItem(0, ItemStack.EMPTY);
		tick(1);
		// Emptying slot 0 ends carrying within a tick and removes the client's attachment.
		assertFalse(GroguPouch.isCarrying(owner) || client.hasAttached(GroguPouch.STATE));
		owner.getInventory().setItem(0, pouch);
		owner.spectator = true;
		tick(1);
		// A spectator holding the pouch does not count as carrying.
		assertFalse(GroguPouch.isCarrying(owner));
	}

	@Test
	void tooltipShowsStoredHealthThenTheWornGrogusState() {
		ItemStack pouch = pocket(7.6f);
		LocalPlayer client = connectClient();
		tick(1);
		// Stored 7.6 is shown rounded, as 8 of 12.
		assertEquals(List.of("Grogu Pouch (Grogu inside)", "Health: 8 / 12", "Heal ready", "Use on a block to let Grogu out"), tooltip(pouch));
		owner.setHealth(10);
		tickUntil(() -> owner.getHealth() > 10);
		// Right after a heal the third line counts the 1200-tick cooldown as 60 s.
		assertEquals("Heal ready in 60 s", tooltip(pouch).get(2));
		tick(12);
		// 12 ticks later the gesture ends and he naps.
		assertEquals("Napping", tooltip(pouch).get(2));
		client.getInventory().setItem(1, pouch.copy());
		// A copy in another slot is not the worn pouch, so it shows inactive instead of the worn
		// Grogu's state.
		assertEquals("Inactive (not the worn pouch)", tooltip(client.getInventory().getItem(1)).get(2));
		// Other items keep only their name line.
		assertEquals(1, tooltip(new ItemStack(Items.COOKIE)).size());
	}

	@Test
	void rendersGroguPosedFromHisStateWithEyesClosedWhileNappingOrUsingTheForce() {
		Grogu grogu = grogu(owner);
		render(ModEntities.GROGU, grogu);
		assertEquals("grogu:textures/entity/grogu/grogu.png", submitted.submits.get(0).texture().toString());
		float standingLeg = submitted.submits.get(0).model().root().getChild("right_leg").xRot;
		grogu.setInSittingPose(true);
		render(ModEntities.GROGU, grogu);
		// GroguModel turns the legs to -π/2 when sitting, so the leg's xRot must differ from
		// standing.
		assertNotEquals(standingLeg, submitted.submits.get(1).model().root().getChild("right_leg").xRot);
		// Eyes close while napping or when the Force is above 0.3.
		GroguRenderState state = new GroguRenderState();
		state.forceAmount = 0.3f;
		assertTrue(GroguRenderer.textureFor(state).path().endsWith("/grogu.png"));
		state.forceAmount = 0.31f;
		// 0.3 is the boundary: only a larger force amount closes the eyes.
		assertTrue(GroguRenderer.textureFor(state).path().endsWith("_closed.png"));
		state.forceAmount = 0;
		state.napping = true;
		assertTrue(GroguRenderer.textureFor(state).path().endsWith("_closed.png"));
	}

	@Test
	void pouchLayerDrawsThePouchAndGroguOnAVisibleCarriersChest() {
		LocalPlayer client = connectClient();
		render(EntityType.PLAYER, client);
		// With no pouch the player renders as a single submission.
		assertEquals(1, submitted.submits.size());
		pocket(12);
		tick(1);
		client.setYHeadRot(90);
		render(EntityType.PLAYER, client);
		// With a pocketed Grogu one render adds three submissions, the pouch model at index 2 and
		// the Grogu at 3.
		assertEquals(4, submitted.submits.size());
		assertInstanceOf(GroguPouchModel.class, submitted.submits.get(2).model());
		var inPouch = (GroguRenderState) submitted.submits.get(3).state();
		// The Grogu in the pouch is posed as inPouch, with head yaw 42 when the client's head yaw
		// is 90.
		assertEquals(List.of(true, 42f), List.of(inPouch.inPouch, inPouch.yRot));
		client.setInvisible(true);
		render(EntityType.PLAYER, client);
		// An invisible carrier adds only one submission, without the pouch or Grogu.
		assertEquals(5, submitted.submits.size());
	}
}
