/*
 * Gathers the mod's shared server-side helpers and its startup wiring. The constructor registers
 * content, networking and event handlers. Nested subscriber classes attach the dummy player's
 * renderer, its attributes and client skin loading. The static helpers cover several jobs: lazily
 * cached registry lists and random picks, item stacks with potion effects or enchantments, partial
 * inventory drops, raycast-driven teleports, block clearing, item spawning, and radial bursts of
 * items, entities or fireballs. One shared Random feeds the random picks, bursts and cone offsets,
 * and the cached lists persist for the life of the class.
 */
package com.calroza.adhd_utils;

import com.calroza.adhd_utils.annotation.ADHDSubscribeEventLoaderASM;
import com.calroza.adhd_utils.effect.ADHDModEffects;
import com.calroza.adhd_utils.entity.DummyPlayerEntity;
import com.calroza.adhd_utils.entity.DummyPlayerRenderer;
import com.calroza.adhd_utils.entity.ModEntities;
import com.calroza.adhd_utils.item.ModItems;
import com.calroza.adhd_utils.network.ModNetworking;
import com.calroza.adhd_utils.utils.Helpers;
import com.calroza.adhd_utils.utils.PlayerSkinUtil;
import com.calroza.adhd_utils.utils.ServerTickTaskQueue;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

/**
 * Mod entry point; the value of MOD_ID here must match the modid given to both nested subscriber
 * classes below.
 */
@Mod(ADHDUtils.MOD_ID)
public class ADHDUtils {
    public static final String MOD_ID = "adhd_utils";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Shared generator behind getRandom, both circular bursts and applyRandomConeOffset; the
     * fireball burst and inventory drop use other sources.
     */
    private static Random RANDOM = new Random();

    /**
     * Lazy caches filled from the Forge registries on first use by the matching getters; an empty
     * list means "not loaded yet", so if a registry yields nothing the getter rebuilds on every
     * call.
     */
    private static List<Item> ALL_ITEMS = new ArrayList<>();
    private static List<Item> ALL_ITEMS_NOT_BLOCKS = new ArrayList<>();
    private static List<EntityType<?>> ALL_ENTITY_TYPES = new ArrayList<>();
    private static List<EntityType<?>> ALL_ENTITY_TYPES_NOT_BOSSES = new ArrayList<>();

    /**
     * Order matters: the deferred registers must be attached to the mod bus here, during
     * construction, before the bus fires registry events.
     */
    public ADHDUtils() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ADHDModEffects.register(modEventBus);
        ModNetworking.register();

        // Listener for common setup, which re-runs the annotation scan as enqueued work.
        modEventBus.addListener(this::commonSetup);

        // Registers this instance on the game-wide Forge bus, separate from the mod bus used
        // above.
        MinecraftForge.EVENT_BUS.register(this);

        // The same scan runs once here and again from commonSetup, so it is called at least twice
        // per launch.
        ADHDSubscribeEventLoaderASM.scanAndRegister(); // Initial ASM-based event handler registration
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Scan again as enqueued work during common setup.
        event.enqueueWork(ADHDSubscribeEventLoaderASM::scanAndRegister);
    }


    // --- CLIENT SETUP ---
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        /**
         * Runs only on the client; loads two player skins by name at client setup.
         */
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            PlayerSkinUtil.loadPlayerSkin("example_player_one");
            PlayerSkinUtil.loadPlayerSkin("ExamplePlayerTwo");
        }

        /**
         * Binds DummyPlayerRenderer to the registered dummy player type; the registry object must
         * already exist, which the constructor's ModEntities.register ensures.
         */
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.DUMMY_PLAYER.get(), DummyPlayerRenderer::new);
        }
    }

    // --- MOD EVENT BUS EVENTS ---
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEventBusEvents {
        // Registers the attributes of the dummy player entity
        @SubscribeEvent
        public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // The attribute builder from DummyPlayerEntity.createAttributes is passed through
            // m_22265_, and that result is what gets stored for the entity type.
            event.put(ModEntities.DUMMY_PLAYER.get(), DummyPlayerEntity.createAttributes().m_22265_());
        }
    }

    /**
     * Returns the cached mutable copy of every registered entity type; callers share the same
     * list, so changes they make affect later callers.
     */
    public static List<EntityType<?>> getAllEntityTypes() {
        if (ALL_ENTITY_TYPES.isEmpty()) {
            ALL_ENTITY_TYPES = new ArrayList<>(ForgeRegistries.ENTITY_TYPES.getValues());
        }
        return ALL_ENTITY_TYPES;
    }

    /**
     * Keeps only types without the Forge bosses tag, and also leaves out the single type
     * EntityType.f_20532_; the filtered result is wrapped in an ArrayList so it can be modified
     * like the unfiltered cache.
     */
    public static List<EntityType<?>> getAllEntityTypesNotBosses() {
        if (ALL_ENTITY_TYPES_NOT_BOSSES.isEmpty()) {
            ALL_ENTITY_TYPES_NOT_BOSSES = new ArrayList<>(ForgeRegistries.ENTITY_TYPES.getValues()
                .stream().filter(type -> !type.m_204039_(Tags.EntityTypes.BOSSES) && type != EntityType.f_20532_).toList());
        }
        return ALL_ENTITY_TYPES_NOT_BOSSES;
    }

    /**
     * Cached ArrayList copy of every registered item, built on the first call.
     */
    public static List<Item> getAllItems() {
        if (ALL_ITEMS.isEmpty()) {
            ALL_ITEMS = new ArrayList<>(ForgeRegistries.ITEMS.getValues());
        }
        return ALL_ITEMS;
    }

    /**
     * Items that are not BlockItem instances. Stream.toList gives an unmodifiable list, so unlike
     * the other caches this one rejects changes.
     */
    public static List<Item> getAllItemsNotBlocks() {
        if (ALL_ITEMS_NOT_BLOCKS.isEmpty()) {
            ALL_ITEMS_NOT_BLOCKS = ForgeRegistries.ITEMS.getValues().stream()
                    .filter(item -> !(item instanceof BlockItem)).toList();
        }
        return ALL_ITEMS_NOT_BLOCKS;
    }

    /**
     * Picks one element uniformly. For example, with a size of 3 the index is 0, 1 or 2, and the
     * element at that position is returned.
     */
    @Nullable
    public static <T> T getRandom(Collection<T> collection) {
        // Null or empty input returns null rather than throwing, so callers must handle a null
        // result.
        if (collection == null || collection.isEmpty()) {
            return null;
        }

        int index = RANDOM.nextInt(collection.size());

        // Lists are indexed directly; other collections are walked in iteration order until the
        // counter reaches the chosen index.
        if (collection instanceof List) {
            return ((List<T>) collection).get(index);
        }

        int i = 0;
        for (T element : collection) {
            if (i++ == index) {
                return element;
            }
        }
        return null;
    }

    /**
     * Players currently flagged as holding the space key; nothing in this class adds or removes
     * entries, it is only read by isHoldingSpace.
     */
    public static final Set<Player> PLAYERS_HOLDING_SPACE = new HashSet<>();

    /**
     * Creates a stack of count items, then applies each enchantment instance's two fields to it in
     * argument order; with no enchantments, a plain stack is returned.
     */
    public static ItemStack makeEnchantedItemStack(Item baseItem, int count, EnchantmentInstance... enchantments) {
        ItemStack stack = new ItemStack(baseItem, count);
        for (EnchantmentInstance e : enchantments) {
            stack.m_41663_(e.f_44947_, e.f_44948_);
        }
        return stack;
    }

    /**
     * isLingering takes precedence over isSplash: if both are true, the lingering item is chosen.
     * If neither is true, the third item is used.
     */
    public static ItemStack MakePotionItem(boolean isSplash, boolean isLingering, int count, MobEffectInstance... effects) {
        Item item = isLingering ? Items.f_42739_ : isSplash ? Items.f_42736_ : Items.f_42589_;
        ItemStack stack = new ItemStack(item, count);

        // All given effects are attached through PotionUtils; an empty varargs call attaches an
        // empty list.
        PotionUtils.m_43552_(stack, List.of(effects));

        return stack;
    }

    public static ItemStack getItem(Item item, int count) {
        return new ItemStack(item, count);
    }

    /**
     * Attaches the effects to whatever item is passed, without checking that it is a potion item.
     */
    public static ItemStack getItem(Item item, int count, MobEffectInstance... effects) {
        ItemStack stack = new ItemStack(item, count);
        PotionUtils.m_43552_(stack, List.of(effects));
        return stack;
    }

    public static ItemStack getItem(Item item, int count, EnchantmentInstance... enchants) {
        ItemStack stack = new ItemStack(item, count);
        for (EnchantmentInstance enchant : enchants) {
            stack.m_41663_(enchant.f_44947_, enchant.f_44948_);
        }
        return stack;
    }

    /**
     * Combined builder: with isLingering or isSplash set, the same potion items as in
     * MakePotionItem replace the given item; otherwise the given item is kept.
     */
    public static ItemStack getItem(Item item, int count, boolean isSplash, boolean isLingering, MobEffectInstance[] effects, EnchantmentInstance[] enchants) {
        // Choose potion item
        Item baseItem = isLingering ? Items.f_42739_ : isSplash ? Items.f_42736_ : item;

        ItemStack stack = new ItemStack(baseItem, count);

        // Add effects (use only if provided)
        if (effects != null && effects.length > 0) {
            // Effects are attached only for a non-null, non-empty array, so passing null leaves
            // the stack without potion data.
            PotionUtils.m_43552_(stack, List.of(effects));
        }

        // Add enchantments (optional)
        if (enchants != null) {
            // A null enchantment array is allowed and simply skipped.
            for (EnchantmentInstance enchant : enchants) {
                stack.m_41663_(enchant.f_44947_, enchant.f_44948_);
            }
        }

        return stack;
    }

    /**
     * Sends part of the main inventory out of the player. Each non-empty slot first rolls for a
     * full drop; if that fails, a stack of two or more has a 50% chance to drop a random part.
     */
    public static void dropFractionalInventory(ServerPlayer player, float dropFraction) {
        // Zero or negative fractions drop nothing; values above 1 are clamped, so at 1 every
        // non-empty stack drops whole.
        if (dropFraction <= 0.0f) {
            return;
        }

        if (dropFraction > 1.0f) {
            dropFraction = 1.0f;
        }

        // Uses the player's own random source rather than the shared RANDOM.
        RandomSource random = player.m_217043_();
        Inventory inventory = player.m_150109_();

        // Loop over the main inventory slots
        for (int slot = 0; slot < inventory.f_35974_.size(); slot++) {
            // Only the main inventory list is walked; other slot lists are left untouched.
            ItemStack stack = inventory.f_35974_.get(slot);

            if (stack.m_41619_()) {
                continue; // Skip empty stacks
            }

            // 1. DETERMINE IF WE DROP THE ENTIRE STACK OR A PORTION
            // First, a single roll determines if the entire stack leaves the inventory.
            if (random.m_188501_() < dropFraction) {
                // DROP THE ENTIRE STACK AND CLEAR THE INVENTORY SLOT

                // Remove the item entirely from the inventory slot
                inventory.m_6836_(slot, ItemStack.f_41583_);

                // Drop the entire item stack
                player.m_36176_(stack, false);

            // 2. IF THE ENTIRE STACK DOES NOT DROP, DETERMINE IF ONLY A PORTION DROPS
            } else {
                // Only drop a partial stack if the item count is greater than 1
                int count = stack.m_41613_();

                // The partial drop never takes the whole stack. For example, with count 10,
                // dropAmount is 1 plus a value from 0 to 8, giving 1 to 9 dropped and 9 to 1 kept.
                if (count > 1) {
                    // A second roll determines if a partial stack should drop (50% chance)
                    if (random.m_188499_()) {
                        // 3. DETERMINE PORTION SIZE
                        // Generate a random number from 1 up to (count - 1)
                        int dropAmount = 1 + random.m_188503_(count - 1);

                        // Split the stack. This reduces the item count in the original 'stack' variable.
                        ItemStack dropped = stack.m_41620_(dropAmount);

                        // Drop the split portion
                        player.m_36176_(dropped, false);

                        // 4. RETURN REMAINING ITEMS TO THE INVENTORY
                        // The modified 'stack' now holds the remainder.
                        // If the remaining stack is EMPTY, clear the slot.
                        if (stack.m_41619_()) {
                            inventory.m_6836_(slot, ItemStack.f_41583_);
                        } else {
                            // Return the remaining items to the original slot
                            inventory.m_6836_(slot, stack);
                        }
                    }
                }
            }
        }
    }

    /**
     * Teleports the player toward the block hit within range, ignoring fluids. If both blocks
     * above the hit pass the clearance check, the player lands on top of the block; otherwise the
     * player lands in the cell next to the face that was hit. A miss does nothing.
     */
    public static void raycastBlockTeleport(ServerPlayer player, float range, boolean playSound, boolean makeParticles) {
        ServerLevel level = player.m_284548_();
        // The raycast runs from the eyes along the look vector; see raycastBlocks.
        BlockHitResult result = raycastBlocks(player, range, false);

        // Only a block hit continues; a MISS result leaves the player where they are.
        if (result.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos blockPos = result.m_82425_();
            BlockPos above1 = blockPos.m_7494_();
            BlockPos above2 = blockPos.m_6630_(2);

            // Both of the next two cells up are checked, so the player's two-block-tall body fits
            // on top.
            boolean clearAbove = !level.m_8055_(above1).m_280296_() && !level.m_8055_(above2).m_280296_();

            if (clearAbove) {
                // Centres the player in the cell horizontally (+0.5) and puts their feet at the
                // cell's base height.
                double x = above1.m_123341_() + 0.5;
                double y = above1.m_123342_();
                double z = above1.m_123343_() + 0.5;

                // Play sound at origin
                if (playSound)
                    level.m_6263_(null, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);

                // Particles at origin
                if (makeParticles)
                    level.m_8767_(ParticleTypes.f_123760_, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, 32, 0.5, 1.0, 0.5, 0.1);

                // Origin effects are played before this call, because the player's position
                // changes here.
                player.m_6021_(x, y, z);

                // Play sound at destination
                if (playSound)
                    level.m_6263_(null, x, y, z, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
                if (makeParticles)
                    level.m_8767_(ParticleTypes.f_123760_, x, y, z, 32, 0.5, 1.0, 0.5, 0.1);

            } else {
                // Teleport to air next to hit face
                Direction hitDir = result.m_82434_();
                // Steps one cell out along the hit face. For example, hitting the north face of a
                // block places the player in the cell to its north.
                BlockPos offsetPos = blockPos.m_121945_(hitDir);
                double x = offsetPos.m_123341_() + 0.5;
                double y = offsetPos.m_123342_();
                double z = offsetPos.m_123343_() + 0.5;

                // Play sound at origin
                if (playSound)
                    level.m_6263_(null, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);

                // Particles at origin
                if (makeParticles)
                    level.m_8767_(ParticleTypes.f_123760_, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, 32, 0.5, 1.0, 0.5, 0.1);

                player.m_6021_(x, y, z);

                // Play sound at destination
                if (playSound)
                    level.m_6263_(null, x, y, z, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);

                // Particles at destination
                if (makeParticles)
                    level.m_8767_(ParticleTypes.f_123760_, x, y, z, 32, 0.5, 1.0, 0.5, 0.1);
            }
        }
    }

    /**
     * Clears every block within a Euclidean radius of center, except air and two specific block
     * types, which are skipped. Blocks in any of eight ore tags are also kept. A negative radius
     * makes the loops empty.
     */
    public static void destroyBlocksInSphereExceptOres(Level level, BlockPos center, int radius) {
        // Squared distance avoids a square root. For example, with radius 2, offset (2,0,0) is
        // kept since 4 <= 4, but (2,1,0) is skipped since 5 > 4.
        int radiusSq = radius * radius;
        // One mutable position is reused for every cell instead of allocating a new BlockPos each
        // time.
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (x * x + y * y + z * z > radiusSq) continue;

                    mutable.m_122178_(center.m_123341_() + x, center.m_123342_() + y, center.m_123343_() + z);
                    BlockState state = level.m_8055_(mutable);

                    // Already-empty cells and the two listed block types are never replaced.
                    if (state.m_60795_() || state.m_60734_() == Blocks.f_50752_ || state.m_60734_() == Blocks.f_50257_) continue;

                    // Vanilla ore tags
                    boolean isOre = state.m_204336_(BlockTags.f_144262_)
                                 || state.m_204336_(BlockTags.f_144258_)
                                 || state.m_204336_(BlockTags.f_144264_)
                                 || state.m_204336_(BlockTags.f_13043_)
                                 || state.m_204336_(BlockTags.f_144260_)
                                 || state.m_204336_(BlockTags.f_144261_)
                                 || state.m_204336_(BlockTags.f_144259_)
                                 || state.m_204336_(BlockTags.f_144263_);

                    if (isOre) continue;

                    // Flag value 3 is passed to the level's block setter with the replacement
                    // state.
                    level.m_7731_(mutable, Blocks.f_50016_.m_49966_(), 3); // replace with air
                }
            }
        }
    }

    /**
     * Convenience overload with no sound.
     */
    public static void spawnItem(Level level, Item item, int count, Vec3 pos) {
        spawnItem(level, item, count, pos, null);
    }

    /**
     * Spawns a single item entity at pos with the count clamped to 1 to 64. For example, 0 becomes
     * 1 and 100 becomes 64. The optional sound plays only when m_5776_ is false.
     */
    public static void spawnItem(Level level, Item item, int count, Vec3 pos, @Nullable SoundEvent soundEvent) {
        ItemStack stack = new ItemStack(item);
        stack.m_41764_(Mth.m_14045_(count, 1, 64));

        ItemEntity itemEntity = new ItemEntity(level, pos.f_82479_, pos.f_82480_, pos.f_82481_, stack);
        itemEntity.m_20331_(true);
        itemEntity.m_20254_(0);

        level.m_7967_(itemEntity);
        if (soundEvent != null && !level.m_5776_()) {
            // The sound position truncates the coordinates with an int cast, so negative fractions
            // round toward zero; for example, -0.7 becomes 0, not -1.
            level.m_5594_(null, new BlockPos((int)pos.f_82479_, (int)pos.f_82480_, (int)pos.f_82481_), soundEvent, SoundSource.PLAYERS, 0.28F, 1.0F);
        }
    }

    /**
     * The default overloads use a distance of 2.0 and a height of 1.5.
     */
    public static void spawnItemInFrontOfEntity(Entity entity, Item item, int count) {
        spawnItemInFrontOfEntity(entity, 2.0f, 1.5f, item, count);
    }
    public static void spawnItemInFrontOfEntity(Entity entity, Item item, int count, @Nullable SoundEvent soundEvent) {
        spawnItemInFrontOfEntity(entity, 2.0f, 1.5f, item, count, soundEvent);
    }
    public static void spawnItemInFrontOfEntity(Entity entity, float distance, float height, Item item, int count) {
        spawnItemInFrontOfEntity(entity, distance, height, item, count, null);
    }

    /**
     * Takes the entity's position plus its m_20156_ vector scaled by distance, then raises the
     * result by height. For example, with distance 2, height 1.5 and a unit vector (1,0,0), the
     * item appears at +2 on x and +1.5 on y.
     */
    public static void spawnItemInFrontOfEntity(Entity entity, float distance, float height, Item item, int count, @Nullable SoundEvent soundEvent) {
        Vec3 posToSpawn = entity.m_20182_().m_82549_(entity.m_20156_().m_82490_(distance)).m_82549_(new Vec3(0.0F, height, 0.0F));
        ADHDUtils.spawnItem(entity.m_9236_(), item, count, posToSpawn, soundEvent);
    }

    /**
     * Casts from the eye position to a point range blocks along the look vector, against block
     * outline shapes. Fluids stop the ray only when includeFluids is true. For example, range 5
     * ends the ray 5 blocks ahead.
     */
    public static BlockHitResult raycastBlocks(Player player, float range, boolean includeFluids) {
        Vec3 eyePos = player.m_146892_();
        Vec3 lookVec = player.m_20154_();
        Vec3 target = eyePos.m_82549_(lookVec.m_82490_(range));

        ClipContext.Fluid fluidMode = includeFluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE;
        ClipContext context = new ClipContext(eyePos, target, ClipContext.Block.OUTLINE, fluidMode, player);

        return player.m_9236_().m_45547_(context);
    }

    /**
     * Schedules five fireballs keyed to the player's UUID, with delays 0, 5, 10, 15 and 20 passed
     * to ServerTickTaskQueue.
     */
    public static void fireFireballBurst(Player player, float maxOffset) {
        for (int i = 0; i < 5; i++) {
            // The lambda captures the Player object itself, so each delayed shot uses the player's
            // position and look direction at the moment it runs.
            ServerTickTaskQueue.schedule(i * 5, player.m_20148_(), () -> {
                fireFireballFromPlayer(player, maxOffset);
            });
        }
    }

    /**
     * Shared tuning for both circular bursts. Each value is drawn uniformly from value minus
     * deviation up to value plus deviation; the pickup delay fields are used only by the loot
     * burst.
     */
    public record LootBurstSettings(
        double radius,
        double radiusDeviation,
        double upwardForce,
        double upwardForceDeviation,
        double outwardSpeed,
        double outwardSpeedDeviation,
        int pickupDelay,
        int pickupDelayDeviation
    ) {}

    /**
     * Spreads count single-item copies of stack in a ring around pos, each pushed outward along
     * its own angle. A count of 0 spawns nothing, but the sound still plays.
     */
    public static void spawnCircularLootBurst(Level level, Vec3 pos, ItemStack stack, int count, LootBurstSettings settings) {
        // Returns at once when f_46443_ is true: no items are spawned and no sound plays.
        if (level.f_46443_) return;

        // Angles are evenly spaced. For example, count 4 gives steps of pi/2, and each angle then
        // gets up to 0.2 radians of extra random offset.
        double angleStep = (2 * Math.PI) / count;

        for (int i = 0; i < count; i++) {
            // Create a single item per loot entity
            ItemStack single = stack.m_41777_();
            // The copy is cut down to one item, so each entity carries one item no matter how
            // large the input stack is.
            single.m_41764_(1);

            // With radius 2 and deviation 0.5, the ring distance falls between 1.5 and 2.5.
            double rad = settings.radius + RANDOM.nextDouble() * settings.radiusDeviation * 2 - settings.radiusDeviation;
            double angle = i * angleStep + RANDOM.nextDouble() * 0.2;

            double dx = Math.cos(angle) * rad;
            double dz = Math.sin(angle) * rad;

            double x = pos.f_82479_ + dx;
            double y = pos.f_82480_ + 0.5;
            double z = pos.f_82481_ + dz;

            ItemEntity itemEntity = new ItemEntity(level, x, y, z, single);
            // Each entity gets its own fresh random UUID through m_32052_.
            itemEntity.m_32052_(UUID.randomUUID());

            // Velocity uses the same angle as the placement, so items move away from the centre; a
            // negative outward speed would pull them inward.
            double outwardSpeed = settings.outwardSpeed + RANDOM.nextDouble() * settings.outwardSpeedDeviation * 2 - settings.outwardSpeedDeviation;
            double motionX = Math.cos(angle) * outwardSpeed;
            double motionZ = Math.sin(angle) * outwardSpeed;
            double upwardForce = settings.upwardForce + RANDOM.nextDouble() * settings.upwardForceDeviation * 2 - settings.upwardForceDeviation;

            itemEntity.m_20334_(motionX, upwardForce, motionZ);

            // The int cast truncates the random part. For example, a delay of 10 with deviation 5
            // gives 5 to 14, and the result is clamped to at least 0 below.
            int pickupDelay = settings.pickupDelay + (int) (RANDOM.nextDouble() * settings.pickupDelayDeviation * 2) - settings.pickupDelayDeviation;
            itemEntity.m_32010_(Math.max(pickupDelay, 0));

            level.m_7967_(itemEntity);
        }

        level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_,
                SoundEvents.f_12019_, SoundSource.PLAYERS, 0.5f, 0.8f + RANDOM.nextFloat() * 0.4f);
    }

    /**
     * Works like the loot burst, but it creates fresh entities of entityType. The pickup settings
     * are ignored here.
     */
    public static void spawnCircularEntityBurst(Level level, Vec3 pos, EntityType<?> entityType, int count, @Nullable Consumer<Entity> beforeSpawnCallback, LootBurstSettings settings) {
        if (level.f_46443_) return;

        // Same even angle spacing and 0.2-radian jitter as spawnCircularLootBurst.
        double angleStep = (2 * Math.PI) / count;

        for (int i = 0; i < count; i++) {
            double rad = settings.radius + RANDOM.nextDouble() * settings.radiusDeviation * 2 - settings.radiusDeviation;
            double angle = i * angleStep + RANDOM.nextDouble() * 0.2;

            double dx = Math.cos(angle) * rad;
            double dz = Math.sin(angle) * rad;

            double x = pos.f_82479_ + dx;
            double y = pos.f_82480_ + 0.5;
            double z = pos.f_82481_ + dz;

            // If the type cannot create an entity here, that slot is skipped, and the other slots
            // and the sound still go ahead.
            Entity entity = entityType.m_20615_(level);
            // The callback runs before the position, rotation and motion are set, so values it
            // sets for those are overwritten below.
            if (entity != null) {
                if (beforeSpawnCallback != null) {
                    beforeSpawnCallback.accept(entity);
                }

                // Gives each entity a random yaw from the level's own random source and a pitch of
                // 0.
                entity.m_7678_(x, y, z, level.f_46441_.m_188501_() * 360F, 0F);

                double outwardSpeed = settings.outwardSpeed + RANDOM.nextDouble() * settings.outwardSpeedDeviation * 2 - settings.outwardSpeedDeviation;
                double motionX = Math.cos(angle) * outwardSpeed;
                double motionZ = Math.sin(angle) * outwardSpeed;
                double upwardForce = settings.upwardForce + RANDOM.nextDouble() * settings.upwardForceDeviation * 2 - settings.upwardForceDeviation;

                entity.m_20334_(motionX, upwardForce, motionZ);

                level.m_7967_(entity);
            }
        }

        level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_,
                SoundEvents.f_11913_, SoundSource.PLAYERS, 0.5f, 0.8f + RANDOM.nextFloat() * 0.4f);
    }

    /**
     * Spawns one small fireball owned by the player, starting at m_20299_(1.0f). Its direction is
     * the look vector bent randomly by up to maxOffset degrees both sideways and vertically. A
     * sound plays at the player's position before the spawn.
     */
    public static void fireFireballFromPlayer(Player player, float maxOffset) {
        Vec3 position = player.m_20299_(1.0f);
        Vec3 direction = applyRandomConeOffset(player.m_20154_(), maxOffset, maxOffset);

        SmallFireball fireball = new SmallFireball(player.m_9236_(), player, direction.f_82479_, direction.f_82480_, direction.f_82481_);
        fireball.m_6034_(position.f_82479_, position.f_82480_, position.f_82481_);
        // The last two arguments, 1.5 and 1.0, are passed to m_6686_ along with the offset
        // direction.
        fireball.m_6686_(direction.f_82479_, direction.f_82480_, direction.f_82481_, 1.5F, 1.0F);

        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11705_, SoundSource.PLAYERS, 0.9F, 1.0F);
        player.m_9236_().m_7967_(fireball);
    }

    /**
     * Returns a unit vector near currentDirection. It first rotates in the horizontal x/z plane by
     * a random yaw, then mixes y with the new z by a random pitch, and finally normalizes the
     * result.
     */
    public static Vec3 applyRandomConeOffset(Vec3 currentDirection, float maxYawAngle, float maxPitchAngle) {
        // Uniform in [-maxYawAngle, maxYawAngle] degrees. For example, 10 gives anywhere from -10
        // to +10 degrees.
        float randomYaw = (RANDOM.nextFloat() * 2.0F - 1.0F) * maxYawAngle;
        float randomPitch = (RANDOM.nextFloat() * 2.0F - 1.0F) * maxPitchAngle;
        float newX, newY, newZ;

        float yawRad = (float) Math.toRadians(randomYaw);
        newX = (float) currentDirection.f_82479_ * (float) Math.cos(yawRad) - (float) currentDirection.f_82481_ * (float) Math.sin(yawRad);
        newZ = (float) currentDirection.f_82479_ * (float) Math.sin(yawRad) + (float) currentDirection.f_82481_ * (float) Math.cos(yawRad);

        // The pitch rotation uses the original y and the z already rotated by yaw, so the order of
        // the two rotations changes the result.
        float pitchRad = (float) Math.toRadians(randomPitch);
        newY = (float) currentDirection.f_82480_ * (float) Math.cos(pitchRad) - newZ * (float) Math.sin(pitchRad);
        newZ = (float) currentDirection.f_82480_ * (float) Math.sin(pitchRad) + newZ * (float) Math.cos(pitchRad);

        // Normalizing keeps the output at length 1 whatever the input length, as long as the
        // rotated vector is not zero.
        float length = (float) Math.sqrt(newX * newX + newY * newY + newZ * newZ);
        return new Vec3(newX / length, newY / length, newZ / length);
    }

    /**
     * Checks membership in PLAYERS_HOLDING_SPACE, which depends on Player equality within the
     * HashSet.
     */
    public static boolean isHoldingSpace(Player player) {
        return PLAYERS_HOLDING_SPACE.contains(player);
    }

    /**
     * Runs for a network packet: it teleports the sending player onto the top centre of pos and
     * returns true. It returns false when there is no sending player, or when pos holds the same
     * block type that destroyBlocksInSphereExceptOres places as air.
     */
    public static boolean PerformEndermanAbility(Supplier<NetworkEvent.Context> ctx, BlockPos pos) {
        // Get the server-side player from the context
        ServerPlayer player = ctx.get().getSender();
        // The sender is null when the packet did not come from a server-side player, and nothing
        // happens in that case.
        if (player != null) {
            Level level = player.m_9236_();
            if (level.m_8055_(pos).m_60713_(Blocks.f_50016_)) {
                return false;
            }

            // Play sound at origin
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);

            // The landing spot is one block above pos, centred at +0.5, with no clearance check
            // above it.
            double x = pos.m_123341_() + 0.5;
            double y = pos.m_123342_() + 1;
            double z = pos.m_123343_() + 0.5;

            // Teleport player
            player.m_6021_(x, y, z);

            // Play sound at destination
            level.m_6263_(null, x, y, z, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);

            return true;
        }
        return false;
    }

    /**
     * Same landing rules as raycastBlockTeleport, except that the raycast goes through Helpers
     * with fluids ignored. Sounds and particles always play here, with no flags to switch them
     * off.
     */
    public static void teleportToLookingBlock(ServerPlayer player, float range) {
        ServerLevel level = player.m_284548_();
        BlockHitResult result = Helpers.getPlayerBlockHitResultOnly(level, player, range, ClipContext.Fluid.NONE);

        if (result.m_6662_() == HitResult.Type.BLOCK) {
            BlockPos blockPos = result.m_82425_();
            BlockPos above1 = blockPos.m_7494_();
            BlockPos above2 = blockPos.m_6630_(2);

            // The player lands on top only if both cells above the hit block pass the check;
            // otherwise the player lands next to the hit face.
            boolean clearAbove = !level.m_8055_(above1).m_280296_() && !level.m_8055_(above2).m_280296_();

            if (clearAbove) {
                double x = above1.m_123341_() + 0.5;
                double y = above1.m_123342_();
                double z = above1.m_123343_() + 0.5;

                // Play sound at origin
                level.m_6263_(null, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
                // Particles at origin
                level.m_8767_(ParticleTypes.f_123760_, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, 32, 0.5, 1.0, 0.5, 0.1);
                // Origin effects are sent first, because this call moves the player.
                player.m_6021_(x, y, z);
                // Play sound at destination
                level.m_6263_(null, x, y, z, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);

                // Particles at destination
                level.m_8767_(ParticleTypes.f_123760_, x, y, z, 32, 0.5, 1.0, 0.5, 0.1);

            } else {
                // Teleport to air next to hit face
                Direction hitDir = result.m_82434_();
                // Steps one cell out from the block along the face the ray struck.
                BlockPos offsetPos = blockPos.m_121945_(hitDir);
                double x = offsetPos.m_123341_() + 0.5;
                double y = offsetPos.m_123342_();
                double z = offsetPos.m_123343_() + 0.5;

                // Play sound at origin
                level.m_6263_(null, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);
                // Particles at origin
                level.m_8767_(ParticleTypes.f_123760_, player.m_20182_().f_82479_, player.m_20182_().f_82480_, player.m_20182_().f_82481_, 32, 0.5, 1.0, 0.5, 0.1);
                player.m_6021_(x, y, z);
                // Play sound at destination
                level.m_6263_(null, x, y, z, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0f, 1.0f);

                // Particles at destination
                level.m_8767_(ParticleTypes.f_123760_, x, y, z, 32, 0.5, 1.0, 0.5, 0.1);
            }
        }
    }

    /**
     * Returns the BlockHitResult for the block the player is looking at.
     * @param level Level the player is in
     * @param player Player performing the raycast
     * @param range Maximum distance to check
     * @param fluidMode How fluids are treated by the raycast
     * @return BlockHitResult (may be HitResult.Type.MISS if no block hit)
     */
    public static BlockHitResult getPlayerBlockHitResultOnly(Level level, Player player, float range, ClipContext.Fluid fluidMode) {
        // The ray starts at the eyes and ends range blocks along the look vector, using outline
        // shapes; fluidMode decides whether fluids stop it.
        Vec3 eyePos = player.m_146892_();
        Vec3 lookVec = player.m_20154_();
        Vec3 target = eyePos.m_82549_(lookVec.m_82490_(range));

        ClipContext context = new ClipContext(eyePos, target, ClipContext.Block.OUTLINE, fluidMode, player);

        return level.m_45547_(context); // Only checks blocks
    }
}
