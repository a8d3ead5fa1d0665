// Replacement for Brigadier's CommandDispatcher: root literals by name, run when their requirement holds.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final Map<String, LiteralCommandNode<S>> root = new LinkedHashMap<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.put(node.literal(), node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        String[] words = input.trim().split("\\s+");
        LiteralCommandNode<S> node = root.get(words[0]);
        // Only a lone root literal runs here; Brigadier itself parses child literals and
        // arguments.
        if (node == null || words.length > 1 || node.command() == null || !node.requirement().test(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.command().run(new CommandContext<>(source));
    }

    public Set<String> commands() {
        return root.keySet();
    }
}
