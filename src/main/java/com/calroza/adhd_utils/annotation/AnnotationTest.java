/*
 * Example listener that prints a line, prefixed "[CLIENT] " or "[SERVER] ", for each player
 * right-click event it receives.
 */
package com.calroza.adhd_utils.annotation;

public class AnnotationTest {

    @ADHDSubscribeEvent
    public static void testFunction(ADHDPlayerRightClickEvent event) {
        String side = event.player.m_9236_().m_5776_() ? "[CLIENT] " : "[SERVER] ";
        System.out.println(side + "right click happened");
    }

}
