package com.telredex.linker.ui.activity_.customer.utils;

import com.telredex.linker.functional.utils.Cn2Spell;

/**
 * The pinyin of names, for their index letters.
 */
public class CharacterParser {
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /** The pinyin of text, or "unknown" when text is empty. */
    public String getSelling(String text) {
        String spell = Cn2Spell.getPinYin(text);
        return spell.isEmpty() ? "unknown" : spell;
    }
}
