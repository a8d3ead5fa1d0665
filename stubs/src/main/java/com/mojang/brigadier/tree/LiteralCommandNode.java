// Replacement for Brigadier's LiteralCommandNode: a built command literal.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public record LiteralCommandNode<S>(String literal, Predicate<S> requirement, Command<S> command) {
}
