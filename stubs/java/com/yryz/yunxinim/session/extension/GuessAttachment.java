// Stand-in for the yunxin chat kit (com.yryz.yunxinim.session.extension), which is not served: the
// rock-paper-scissors message.
package com.yryz.yunxinim.session.extension;

import com.alibaba.fastjson.JSONObject;

/** Rock-paper-scissors throw; field "value" is 1 rock, 2 scissors, 3 paper. */
public class GuessAttachment extends CustomAttachment {

    /** A throw and its words. */
    public enum Guess {
        ROCK("石头"), SCISSORS("剪刀"), PAPER("布");

        private final String desc;

        Guess(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    public GuessAttachment(JSONObject data) {
        super(data);
    }

    public Guess getValue() {
        int value = data.getIntValue("value");
        return Guess.values()[Math.max(1, Math.min(3, value)) - 1];
    }
}
