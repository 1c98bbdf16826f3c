/*
 * Sets up the mod at startup. It registers the gloves item under the mod's id and adds that item
 * to a creative tab's entries. It then registers the server-side network receivers.
 * GlovesOfTheBlackSilence_ITEM is assigned only inside onInitialize, so code that reads it before
 * then sees null.
 */
package gloves_of_the_black_silence_7n7yo2kh;

import gloves_of_the_black_silence_7n7yo2kh.item.GlovesOfTheBlackSilenceItem;
import gloves_of_the_black_silence_7n7yo2kh.network.GlovesNetworking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlovesOfTheBlackSilence implements ModInitializer {
    /**
     * Used as the registry namespace, the logger name and the prefix of the client's key and
     * category translation keys, so changing it changes all of them.
     */
    public static final String MOD_ID = "gloves-of-the-black-silence-7n7yo2kh";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Item
    public static class_1792 GlovesOfTheBlackSilence_ITEM;

    @Override
    public void onInitialize() {
        // The item is registered before the creative-tab listener, which reads the static field
        // when the tab's entries are built.
        LOGGER.info("Initializing Gloves Of The Black Silence Mod!");

        // Register the item
        GlovesOfTheBlackSilence_ITEM = class_2378.method_10230(
            class_7923.field_41178,
            new class_2960(MOD_ID, "gloves_of_the_black_silence_7n7yo2kh"),
            new GlovesOfTheBlackSilenceItem(new class_1792.class_1793().method_7889(1))
        );

        // Add to creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060)
            .register(entries -> entries.method_45421(GlovesOfTheBlackSilence_ITEM));

        // Register network receivers
        GlovesNetworking.registerServerReceivers();

        LOGGER.info("Gloves Of The Black Silence Mod Initialized!");
    }
}
