package com.rz.rz_rrz.widget.pinyin;

import com.rz.rz_rrz.cache.db.model.BaseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds friends by a search key that may be part of the nickname, the note name or the phone
 * number, or the pinyin of the nickname or note name: whole syllables ("zhangs") or initials
 * ("zs").
 */
public class SearchPingyinEngine {

    /**
     * Shared by every caller, so no caller may write into the returned array.
     */
    private static final int[] NOT_FOUND = {-1, -1};

    /**
     * Where the key matches in the text shown for a friend: the nickname without spaces, followed
     * by "(phone)" when there is a phone number. Returns {start, end} (end exclusive) in that
     * text; a pinyin match covers the characters whose pinyin matched. {-1, -1} when nothing
     * matches.
     */
    public static int[] getkeyIndex(BaseInfo info, String key) {
        // Indexes refer to the nickname with spaces removed, not to the raw nickname.
        String name = strip(info.getCustNname());
        int[] index = match(name, key);
        if (index[0] >= 0) {
            return index;
        }
        String phone = strip(info.getCustPhone());
        int start = phone.indexOf(key);
        // An empty key would match at 0 in any phone number, so it is excluded.
        if (start >= 0 && !key.isEmpty()) {
            // Skips the name and the "(". Example: name "张三" (length 2) and key "800" found at 2
            // in "13800000001" give {5, 8}.
            int offset = name.length() + 1;
            return new int[]{offset + start, offset + start + key.length()};
        }
        return NOT_FOUND;
    }

    /**
     * The friends whose nickname, note name, phone number or pinyin of a name holds the key, in
     * list order.
     */
    public static List<BaseInfo> searchGroup(String key, List<BaseInfo> list) {
        List<BaseInfo> result = new ArrayList<>();
        // With no key the result is empty, not the whole list.
        if (key == null || key.isEmpty() || list == null) {
            return result;
        }
        for (BaseInfo info : list) {
            // The note name only decides membership. getkeyIndex never looks at it, so a friend
            // found only by note name still gets {-1, -1} from it.
            if (getkeyIndex(info, key)[0] >= 0 || match(strip(info.getNameNotes()), key)[0] >= 0) {
                result.add(info);
            }
        }
        return result;
    }

    private static String strip(String text) {
        return text == null ? "" : text.replace(" ", "");
    }

    /**
     * {start, end} of the characters of text that the key matches, directly (ignoring case), by
     * pinyin syllables or by pinyin initials; {-1, -1} when it does not.
     */
    private static int[] match(String text, String key) {
        if (text.isEmpty() || key.isEmpty()) {
            return NOT_FOUND;
        }
        String lowerKey = key.toLowerCase();
        int start = text.toLowerCase().indexOf(lowerKey);
        if (start >= 0) {
            return new int[]{start, start + key.length()};
        }
        CharacterParser parser = CharacterParser.getInstance();
        String[] syllables = new String[text.length()];
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            String pinyin = parser.toPinyin(text.charAt(i));
            // A character without pinyin is its own one-letter syllable, so syllables and initials
            // keep one entry per character and their indexes stay valid.
            syllables[i] = pinyin != null ? pinyin : String.valueOf(Character.toLowerCase(text.charAt(i)));
            initials.append(syllables[i].charAt(0));
        }
        // Whole syllables from character i on; the key may end inside the last one.
        for (int i = 0; i < text.length(); i++) {
            int matched = 0;
            int j = i;
            while (j < text.length() && matched < lowerKey.length()) {
                String syllable = syllables[j];
                // Every syllable but the last must match whole; the last may match by its start.
                // Example: "zhang","san" with key "zhangs" matches 5 then "s" and gives {0, 2}.
                int n = Math.min(syllable.length(), lowerKey.length() - matched);
                if (!syllable.regionMatches(0, lowerKey, matched, n)) {
                    break;
                }
                matched += n;
                j++;
            }
            if (matched == lowerKey.length()) {
                return new int[]{i, j};
            }
        }
        // Initials are tried last. Example: "张三" has the initials "zs", so the key "zs" gives {0,
        // 2}.
        start = initials.indexOf(lowerKey);
        if (start >= 0) {
            return new int[]{start, start + lowerKey.length()};
        }
        return NOT_FOUND;
    }
}
