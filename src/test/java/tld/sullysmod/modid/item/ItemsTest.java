/*
 * Checks the mod's foods, golden dagger, hermit claw, dwarven helmet and marine algae item, and
 * the angry wither entity's ranged shot, by reading stack, player and world state after each call.
 * Every test builds fresh worlds and players through TestGame, so no test depends on another's
 * state. Two helpers are shared: tooltip() turns an item's tooltip into plain strings, and eat()
 * gives a new player a set food level with zero saturation before one use of a stack is finished.
 * The static block forces TestGame to initialise before any test reads an item field.
 */
package tld.sullysmod.modid.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.google.common.collect.Multimap;

import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SwordItem;
import net.minecraft.item.UseAction;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.util.FoodStats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import tld.sullysmod.modid.TestGame;
import tld.sullysmod.modid.entity.AngryWitherEntity;

class ItemsTest {
	static {
		TestGame.MOD.getClass();
	}

	/**
	 * Builds a fresh one-item stack and asks for its tooltip with a null world and the normal
	 * flag, then keeps each line's text. An item that adds nothing yields an empty list, which the
	 * food table's null tooltip column is compared against.
	 */
	private static List<String> tooltip(Item item) {
		List<ITextComponent> list = new ArrayList<>();
		item.func_77624_a(new ItemStack(item), null, list, ITooltipFlag.TooltipFlags.NORMAL);
		List<String> lines = new ArrayList<>();
		for (ITextComponent line : list)
			lines.add(line.func_150261_e());
		return lines;
	}

	/** A player at the given food level, with no saturation, finishes eating one of the stack. */
	private static PlayerEntity eat(Item item, int level, ItemStack stack) {
		// The player is added to the world before eating, so the use runs on an entity the world
		// holds.
		ServerWorld world = TestGame.overworld();
		PlayerEntity player = new PlayerEntity(world);
		world.func_217376_c(player);
		player.func_71024_bL().func_75114_a(level);
		// Saturation starts at 0, so after eating the stored saturation is exactly what the food
		// granted, within the level cap.
		player.func_71024_bL().func_75119_b(0);
		// The caller's stack is the one consumed, so the caller can check afterwards that its
		// count dropped.
		item.func_77654_b(stack, world, player);
		return player;
	}

	@Test
	void foodsFeedShrinkAndRunTheirProcedure() {
		// The effect column names which of the two effects checked below should be active after
		// eating, or null for neither. Stick back marks the one food expected to hand a stack back
		// into the inventory.
		Object[][] foods = {
				// item, use ticks, food, saturation, tooltip, effect, stick back
				{FriedEggItem.block, 25, 5, 6f, null, null, false},
				{FriedFrogLegsOnaStickItem.block, 40, 5, 3f, "Tastes like chicken", null, true},
				{TentacleItem.block, 51, 1, 0.4f, "It gets stuck on everything!", Effects.field_76421_d, false},
				{ScarabEyeItem.block, 32, 0, 0f, null, Effects.field_76439_r, false},
				{FlyingScarabEyeItem.block, 32, 0, 0f, null, Effects.field_76439_r, false},
				{WaspEyeItem.block, 32, 0, 0f, null, Effects.field_76439_r, false}};
		for (Object[] food : foods) {
			Item item = (Item) food[0];
			String name = item.getRegistryName().toString();
			ItemStack stack = new ItemStack(item, 3);
			assertEquals(food[1], item.func_77626_a(stack), name);
			assertEquals(UseAction.EAT, item.func_77661_b(stack), name);
			// Starting at level 10 leaves room under the cap of 20, so the food adds in full. For
			// example, the fried egg's 5 gives 15, and its saturation 6 stays under 15.
			PlayerEntity player = eat(item, 10, stack);
			FoodStats stats = player.func_71024_bL();
			assertEquals(10 + (int) food[2], stats.func_75116_a(), name);
			assertEquals((float) food[3], stats.func_75115_e(), 1e-5, name);
			// Three in and one eaten leaves two.
			assertEquals(2, stack.func_190916_E(), name);
			assertEquals(food[4] == null ? new ArrayList<>() : Arrays.asList(food[4]), tooltip(item), name);
			// Each of the two effects must be present exactly when it is the row's effect, so a
			// food with no effect must give neither.
			for (Effect effect : new Effect[]{Effects.field_76421_d, Effects.field_76439_r})
				assertEquals(effect == food[5], player.func_70644_a(effect), name + " " + effect);
			List<ItemStack> inventory = player.field_71071_by.field_70462_a;
			// The inventory list's size counts what eating handed back: one stack for a stick-back
			// row and none otherwise. That stack must be of the item checked next.
			assertEquals((boolean) food[6] ? 1 : 0, inventory.size(), name);
			if ((boolean) food[6])
				assertSame(Items.field_151055_y, inventory.get(0).func_77973_b());
		}
	}

	@Test
	void foodStatsCapAtTwentyAndSaturationAtTheLevel() {
		// From 18 the egg's 5 would give 23, but the level stops at 20. Saturation 6 fits under 20
		// and is kept.
		FoodStats full = eat(FriedEggItem.block, 18, new ItemStack(FriedEggItem.block)).func_71024_bL();
		assertEquals(20, full.func_75116_a());
		assertEquals(6f, full.func_75115_e(), 1e-5);
		// From an empty bar the level only reaches 5, so saturation is held to that level.
		FoodStats starving = eat(FriedEggItem.block, 0, new ItemStack(FriedEggItem.block)).func_71024_bL();
		assertEquals(5, starving.func_75116_a());
		assertEquals(5f, starving.func_75115_e(), 1e-5, "saturation 6 capped by the level 5");
	}

	@Test
	void goblinDaggerIsASwordOfItsTier() {
		// The cast fails at once if the dagger is not a SwordItem.
		SwordItem dagger = (SwordItem) GoldenDaggerItem.block;
		assertEquals(4f, dagger.func_200894_d(), 1e-6, "3 + the tier's 1");
		// The next four asserts pin numbers on the item (130 and 2) and on its tier (4 and 1).
		assertEquals(130, dagger.func_77612_l());
		assertEquals(2, dagger.func_77619_b());
		assertEquals(4f, dagger.func_200891_e().func_200928_b(), 1e-6);
		assertEquals(1, dagger.func_200891_e().func_200925_d());
		assertFalse(dagger.func_82789_a(new ItemStack(dagger), new ItemStack(Items.field_151074_bl)), "no repair ingredient");
		assertEquals(Arrays.asList("Made by a goblins hand"), tooltip(dagger));
	}

	@Test
	void hermitclawDigsSandWearsAndGivesItsModifiers() {
		Item claw = HermitclawItem.block;
		ItemStack stack = new ItemStack(claw);
		// Two blocks get 11 and a third gets 1, so the claw's faster digging applies only to the
		// blocks it names.
		assertEquals(11f, claw.func_150893_a(stack, Blocks.field_150354_m.func_176223_P()));
		assertEquals(11f, claw.func_150893_a(stack, Blocks.field_196611_F.func_176223_P()));
		assertEquals(1f, claw.func_150893_a(stack, Blocks.field_150348_b.func_176223_P()));
		ServerWorld world = TestGame.overworld();
		PlayerEntity player = new PlayerEntity(world);
		// Damage climbs 0, 1, 3: breaking a block costs 1 and a hit costs 2.
		assertTrue(claw.func_179218_a(stack, world, Blocks.field_150354_m.func_176223_P(), new BlockPos(0, 64, 0), player));
		assertEquals(1, stack.func_77952_i());
		assertTrue(claw.func_77644_a(stack, new PlayerEntity(world), player));
		assertEquals(3, stack.func_77952_i());
		assertEquals(100, stack.func_77958_k());
		assertEquals(9, claw.func_77619_b());
		assertEquals(Arrays.asList("The mighty claw of a Hermit"), tooltip(claw));
		// The main-hand map must hold exactly the damage and speed entries. Each is read by its
		// attribute's name and added to the base, 5.5 and -3.2.
		Multimap<String, AttributeModifier> main = claw.func_111205_h(EquipmentSlotType.MAINHAND);
		assertEquals(2, main.size());
		AttributeModifier damage = main.get(SharedMonsterAttributes.field_111264_e.func_111108_a()).iterator().next();
		assertEquals(5.5, damage.func_111164_d(), 1e-9);
		assertEquals(AttributeModifier.Operation.ADDITION, damage.func_220375_c());
		AttributeModifier speed = main.get(SharedMonsterAttributes.field_188790_f.func_111108_a()).iterator().next();
		assertEquals(-3.2, speed.func_111164_d(), 1e-9);
		assertNotEquals(damage.func_111167_a(), speed.func_111167_a(), "each modifier has its own id");
	}

	@Test
	void hermitclawBreaksAtItsMaxDamage() {
		Item claw = HermitclawItem.block;
		PlayerEntity player = new PlayerEntity(TestGame.overworld());
		ItemStack stack = new ItemStack(claw);
		// At 98, one block brings damage to 99, which is below the 100 maximum, so the stack
		// survives. The next block reaches 100 and empties it.
		stack.func_196085_b(98);
		claw.func_179218_a(stack, player.field_70170_p, Blocks.field_150354_m.func_176223_P(), new BlockPos(0, 64, 0), player);
		assertEquals(1, stack.func_190916_E(), "99 of 100 holds");
		claw.func_179218_a(stack, player.field_70170_p, Blocks.field_150354_m.func_176223_P(), new BlockPos(0, 64, 0), player);
		assertTrue(stack.func_190926_b(), "breaks at 100");
		ItemStack hit = new ItemStack(claw);
		// At 97, a hit costing 2 gives 99 and holds, while the second hit would reach 101 and
		// breaks the claw.
		hit.func_196085_b(97);
		claw.func_77644_a(hit, player, player);
		assertEquals(1, hit.func_190916_E());
		claw.func_77644_a(hit, player, player);
		assertTrue(hit.func_190926_b(), "a hit past 100 breaks it");
	}

	@Test
	void hermitclawModifiersOnlyInTheMainHand() {
		// Every slot other than the main hand must give an empty map.
		for (EquipmentSlotType slot : EquipmentSlotType.values())
			assertEquals(slot == EquipmentSlotType.MAINHAND ? 2 : 0, HermitclawItem.block.func_111205_h(slot).size(), slot.toString());
	}

	@Test
	void dwarvenHelmetIsArmorOfItsMaterialAndGivesHasteWhenWorn() {
		ArmorItem helmet = (ArmorItem) DwarvenhelmetItem.helmet;
		assertEquals(EquipmentSlotType.HEAD, helmet.func_185083_B_());
		// The item's durability is the material's head value times 35, so 11 × 35 = 385.
		assertEquals(11 * 35, helmet.func_77612_l());
		assertEquals(3, helmet.func_200881_e());
		assertEquals(9, helmet.func_77619_b());
		IArmorMaterial material = helmet.func_200880_d();
		// Both arrays are indexed in the slot order of the next line, feet to head. Each
		// durability is multiplied by 35.
		int[] durability = {13, 15, 16, 11}, defence = {2, 5, 6, 3};
		EquipmentSlotType[] slots = {EquipmentSlotType.FEET, EquipmentSlotType.LEGS, EquipmentSlotType.CHEST, EquipmentSlotType.HEAD};
		for (int i = 0; i < 4; i++) {
			assertEquals(durability[i] * 35, material.func_200896_a(slots[i]));
			assertEquals(defence[i], material.func_200902_b(slots[i]));
		}
		assertEquals(0f, material.func_200901_e());
		assertEquals("dwarvenhelmet", material.func_200897_d());
		ItemStack stack = new ItemStack(helmet);
		// The head slot gets the layer_1 file and the legs slot gets the layer_2 file. Entity and
		// type are passed as null.
		assertEquals("sullys_mod:textures/models/armor/dwarvenhelmet_layer_1_layer_1.png", helmet.getArmorTexture(stack, null, EquipmentSlotType.HEAD, null));
		assertEquals("sullys_mod:textures/models/armor/dwarvenhelmet_layer_1_layer_2.png", helmet.getArmorTexture(stack, null, EquipmentSlotType.LEGS, null));

		ServerWorld world = TestGame.overworldOnStone();
		PlayerEntity player = new PlayerEntity(world);
		// The player stands at (0, 64, 0) on the stone world and is ticked once bare to show no
		// haste beforehand.
		player.func_70012_b(0, 64, 0, 0, 0);
		world.func_217376_c(player);
		player.func_70071_h_();
		assertFalse(player.func_70644_a(Effects.field_76422_e));
		// Haste appears only after equipping the helmet and one more tick, so the effect comes
		// from the wearer's tick.
		player.func_184201_a(EquipmentSlotType.HEAD, stack);
		player.func_70071_h_();
		assertTrue(player.func_70644_a(Effects.field_76422_e));
	}

	@Test
	void marineAlgaeIsARegisteredPlainItem() {
		assertNotNull(MarineAlgeaItem.block);
		// The registry lookup must return the same instance as the field, so the registered name
		// and the item agree.
		assertSame(MarineAlgeaItem.block, ForgeRegistries.ITEMS.getValue(new ResourceLocation("sullys_mod:marine_algea")));
		assertFalse(MarineAlgeaItem.block.func_219971_r());
		assertEquals(64, MarineAlgeaItem.block.func_77639_j());
	}

	@Test
	void angryWitherlingShootsFromItsEyesAtItsTarget() {
		ServerWorld world = TestGame.overworldOnStone();
		LivingEntity wither = TestGame.spawn(AngryWitherEntity.entity, world, 0, 64, 0);
		PlayerEntity target = new PlayerEntity(world);
		// The target sits 6 along x and 8 along z from the wither, 10 blocks away on the flat.
		target.func_70012_b(6, 64, 8, 0, 0);
		world.func_217376_c(target);
		((IRangedAttackMob) wither).func_82196_d(target, 1f);
		// The box around the origin is wide enough to catch the one arrow wherever the shot
		// starts.
		List<ArrowEntity> arrows = world.func_217357_a(ArrowEntity.class, new AxisAlignedBB(-50, 0, -50, 50, 200, 50));
		assertEquals(1, arrows.size());
		ArrowEntity arrow = arrows.get(0);
		assertSame(wither, arrow.func_212360_k());
		// The arrow starts above the wither's own x and z, at its eye height less 0.1.
		assertEquals(0, arrow.func_226277_ct_(), 1e-9);
		assertEquals(64 + wither.func_70047_e() - 0.1, arrow.func_226278_cu_(), 1e-5);
		assertEquals(0, arrow.func_226281_cx_(), 1e-9);
		Vec3d motion = arrow.func_213322_ci();
		assertTrue(motion.field_72450_a > 0 && motion.field_72449_c > 0);
		// Comparing x to z removes the shot's upward tilt: 6/8 shows the arrow heads straight
		// along the line to the target.
		assertEquals(6.0 / 8.0, motion.field_72450_a / motion.field_72449_c, 1e-9, "aimed along the line to the target");
		// The launch speed, the length of the motion vector, must be 1.6.
		assertEquals(1.6, Math.sqrt(motion.field_72450_a * motion.field_72450_a + motion.field_72448_b * motion.field_72448_b
				+ motion.field_72449_c * motion.field_72449_c), 1e-6);
	}
}
