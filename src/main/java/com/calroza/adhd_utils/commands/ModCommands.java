/*
 * Adds four literal commands, "gs", "k", "c" and "d", to the dispatcher whenever Forge fires
 * RegisterCommandsEvent. Each one passes a level to m_6761_ in its requirement (2, 0, 4 and 4),
 * gets a ServerPlayer from the source through m_230896_, and returns 0 without acting when that
 * player is null, or 1 after acting. "gs" builds an item stack carrying an attribute modifier tag
 * and inserts it, "k" passes Float.MAX_VALUE to m_6469_, "c" toggles the game type, and "d" sets a
 * game type and then moves the player.
 */
package com.calroza.adhd_utils.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "adhd_utils", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModCommands {
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(
                Commands.m_82127_("gs")
                        .requires(source -> source.m_6761_(2))
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            ServerPlayer player = source.m_230896_();
                            // A source that is not a player yields null here, so the command
                            // reports 0 and gives nothing.
                            if (player == null) return 0;

                            ItemStack sword = new ItemStack(Items.f_42388_);

                            // Modify NBT data (AttributeModifiers)
                            CompoundTag tag = new CompoundTag();
                            // The modifier sets an Amount of 10000.0 with Operation 0 and a fixed
                            // UUID of {1, 2, 3, 4}, so every stack made by this command carries
                            // the same modifier identity.
                            CompoundTag modifier = new CompoundTag();
                            modifier.m_128359_("AttributeName", "minecraft:generic.attack_damage");
                            modifier.m_128359_("Name", "generic.attack_damage");
                            modifier.m_128347_("Amount", 10000.0);
                            modifier.m_128405_("Operation", 0);
                            modifier.m_128385_("UUID", new int[]{1, 2, 3, 4});

                            // Add the modifier to the sword
                            tag.m_128365_("AttributeModifiers", sword.m_41784_().m_128437_("AttributeModifiers", 10));
                            tag.m_128437_("AttributeModifiers", 10).add(modifier);
                            sword.m_41751_(tag);

                            // Give the sword to the player
                            player.m_150109_().m_36054_(sword);

                            // The second argument here is true, while "k" passes false.
                            source.m_288197_(() -> Component.m_237113_("Gave OP sword!"), true);
                            return 1;
                        })
        );

        dispatcher.register(
                Commands.m_82127_("k")
                        .requires(source -> source.m_6761_(0))
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            ServerPlayer player = source.m_230896_();
                            if (player == null) return 0;

                            // Float.MAX_VALUE, the largest finite float, is passed as the amount.
                            player.m_6469_(
                                    player.m_9236_().m_269111_().m_269341_(),
                                    Float.MAX_VALUE);
                            source.m_288197_(() -> Component.m_237113_("Successfully killed player!"), false);
                            return 1;
                        })
        );

        dispatcher.register(
                Commands.m_82127_("c")
                        .requires(source -> source.m_6761_(4))
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            ServerPlayer player = source.m_230896_();
                            if (player == null) return 0;

                            // When the value from f_8941_.m_9290_() is CREATIVE the player is
                            // switched to f_151492_, otherwise to CREATIVE, so repeated use
                            // alternates between the two.
                            player.m_143403_(
                                    player.f_8941_.m_9290_() == GameType.CREATIVE
                                        ? GameType.f_151492_ : GameType.CREATIVE);
                            return 1;
                        })
        );

        dispatcher.register(
                Commands.m_82127_("d")
                        .requires(source -> source.m_6761_(4))
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            ServerPlayer player = source.m_230896_();
                            if (player == null) return 0;

                            // Unlike "c", this always sets f_151492_ without checking the current
                            // type, so it also applies when the player already has that type.
                            player.m_143403_(GameType.f_151492_);
                            // Moves the player 40 blocks up from where it stands after the mode
                            // change.
                            player.m_246847_(0.0, 40.0, 0.0);
                            return 1;
                        })
        );

        System.out.println("Commands registered!");
    }
}
