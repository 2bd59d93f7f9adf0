// Stand-in for RollingTextView (com.yy.mobile.rollingtextview): rolls numbers like a counter
// counting from the old number to the new one, so each digit turns as often as a counter's would
// (the ones column most, a higher column once per carry). Texts that are not whole numbers roll
// in the plain char order.
package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;

public class CarryBitStrategy extends NormalStrategy {

    /** A column that would turn more often than this shows only its last turns. */
    private static final long MAX_STEPS = 100;

    public CarryBitStrategy(Direction direction) {
        super(direction);
    }

    @Override
    public Pair<List<Character>, Direction> findCharOrder(CharSequence sourceText, CharSequence targetText,
                                                          int index, List<Collection<Character>> charPool) {
        long from = prefixValue(sourceText, index);
        long to = prefixValue(targetText, index);
        if (from < 0 || to < 0) {
            return super.findCharOrder(sourceText, targetText, index, charPool);
        }
        // The column shows the last digit of the counter's value cut after this column: e.g. from
        // 199 to 99 the hundreds pass 1,0, the tens 19..9 (10 steps), the ones 199..99.
        long steps = Math.abs(to - from);
        long shown = steps <= MAX_STEPS ? steps : MAX_STEPS + (steps - MAX_STEPS) % 10;
        long sign = to >= from ? 1 : -1;
        List<Character> chars = new ArrayList<>();
        for (long j = shown; j >= 0; j--) {
            chars.add((char) ('0' + (to - sign * j) % 10));
        }
        // The ends are the real characters, which may be blank instead of 0.
        chars.set(0, sourceText.charAt(index));
        chars.set(chars.size() - 1, targetText.charAt(index));
        if (chars.size() == 1 && sourceText.charAt(index) != targetText.charAt(index)) {
            chars.add(0, sourceText.charAt(index));
        }
        return new Pair<>(chars, getDirection());
    }

    /**
     * The number the text's first index + 1 characters make, blanks counting as 0; -1 when the
     * whole text is not digits and blanks, or too long.
     */
    private static long prefixValue(CharSequence text, int index) {
        if (text.length() > 18) {
            return -1;
        }
        long value = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != EMPTY && (c < '0' || c > '9')) {
                return -1;
            }
            if (i <= index) {
                value = value * 10 + (c == EMPTY ? 0 : c - '0');
            }
        }
        return value;
    }
}
