package com.rz.rz_rrz.widget.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into pinyin (through pinyin4j), for sorting and indexing names A to Z.
 */
public class CharacterParser {

    /**
     * Created on first use; getInstance is synchronized so only one is ever made.
     */
    private static CharacterParser instance;

    private final HanyuPinyinOutputFormat format;

    private CharacterParser() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // Lower case without tone marks, with ü written as v, so readings are plain ASCII letters.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * Pinyin of one character without tone, lower case (the first reading of a character with
     * several), or null when it is not a Chinese character.
     */
    String toPinyin(char c) {
        try {
            // pinyin4j gives null for a character that is not Chinese; an empty array is treated
            // the same way.
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Treated like a character that has no pinyin.
            return null;
        }
    }

    /**
     * The text with every Chinese character replaced by its pinyin; other characters stay.
     * Example: "张三abc" gives "zhangsanabc".
     */
    public String getSelling(String chs) {
        // A null argument throws; an empty one gives an empty string.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String pinyin = toPinyin(c);
            if (pinyin != null) {
                buffer.append(pinyin);
            } else {
                buffer.append(c);
            }
        }
        return buffer.toString();
    }

    /**
     * Whether the text holds a Latin letter (a-z or A-Z).
     */
    public boolean hasLetter(String str) {
        // Only ASCII letters count. Full-width letters and Chinese characters do not.
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                return true;
            }
        }
        return false;
    }
}
