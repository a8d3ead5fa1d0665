/*
 * Runs the mod's commands through the server dispatcher, using a player source at a chosen
 * permission level. The first test checks what gs, c, d and k do at or above the level each needs.
 * The second checks that gs is refused at level 1 and c and d at 3. It also checks that a source
 * with no player gets 0 from every command and no feedback.
 */
package com.calroza.adhd_utils;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;

class CommandsTest {
    /**
     * Returns the command's result; a refused command throws CommandSyntaxException instead.
     */
    static int run(String command, ServerPlayer player, int level) throws CommandSyntaxException {
        return Host.server.getCommands().execute(command, new CommandSourceStack(player, level));
    }

    @Test
    void commandsActOnThePlayerAtTheirRequiredLevel() throws Exception {
        Host.start(Dist.DEDICATED_SERVER);
        ServerPlayer p = Host.player("Steve");
        p.m_6034_(3, 70, -2);

        // A result of 1 means gs ran for the player at level 2.
        assertEquals(1, run("gs", p, 2));
        ItemStack sword = p.m_150109_().f_35974_.get(0);
        assertTrue(sword.m_150930_(Items.f_42388_));
        var modifiers = sword.getTag().m_128437_("AttributeModifiers", 10);
        assertEquals(1, modifiers.size());
        assertEquals(10000.0, modifiers.getCompound(0).getDouble("Amount"));

        // c toggles the game type, so two runs bring the player back to survival.
        run("c", p, 4);
        assertEquals(GameType.CREATIVE, p.f_8941_.m_9290_());
        run("c", p, 4);
        assertEquals(GameType.SURVIVAL, p.f_8941_.m_9290_());

        run("c", p, 4);
        // After c switches to creative, d brings the player back to survival and lifts them 40
        // blocks, from y 70 to 110, leaving x and z alone.
        run("d", p, 4);
        assertEquals(GameType.SURVIVAL, p.f_8941_.m_9290_());
        assertEquals("3.0 110.0 -2.0", p.m_20185_() + " " + p.m_20186_() + " " + p.m_20189_());

        ServerPlayer victim = Host.player("Victim");
        // k works at level 0 and acts on the source's own player.
        assertEquals(1, run("k", victim, 0));
        assertEquals(0, victim.getHealth());
        assertFalse(victim.m_6084_());
    }

    @Test
    void lowerLevelsAreRefusedAndConsoleGetsZero() throws Exception {
        Host.start(Dist.DEDICATED_SERVER);
        ServerPlayer p = Host.player("Alex");
        p.m_143403_(GameType.CREATIVE);
        for (String c : new String[] {"gs", "c", "d"}) {
            // Each command is run one level below what it needs, gs at 1 and the others at 3, so
            // the dispatcher throws before the command body runs.
            assertThrows(CommandSyntaxException.class, () -> run(c, p, c.equals("gs") ? 1 : 3), c);
        }
        // Nothing changed: slot 0 is still empty, the game type is still creative, and y is still
        // 0.
        assertTrue(p.m_150109_().f_35974_.get(0).m_41619_());
        assertEquals(GameType.CREATIVE, p.f_8941_.m_9290_());
        assertEquals(0, p.m_20186_());

        // A source with no player at level 4 passes every permission check, but each command
        // returns 0.
        CommandSourceStack console = new CommandSourceStack(null, 4);
        for (String c : new String[] {"gs", "k", "c", "d"}) {
            assertEquals(0, Host.server.getCommands().execute(c, console), c);
        }
        // Empty feedback shows that the commands send no message to a source without a player.
        assertTrue(console.feedback.isEmpty());
    }
}
