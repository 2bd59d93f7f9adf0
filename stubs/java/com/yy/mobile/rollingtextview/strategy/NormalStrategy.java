// Stand-in for RollingTextView (com.yy.mobile.rollingtextview): the plain character order. A
// column rolls through the characters between its old and new one in the first char order that
// holds both, or straight from the old to the new one if none does.
package com.yy.mobile.rollingtextview.strategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

public class NormalStrategy implements CharOrderStrategy {

    private final Direction direction;

    public NormalStrategy(Direction direction) {
        this.direction = direction;
    }

    public Direction getDirection() {
        return direction;
    }

    @Override
    public Pair<List<Character>, Direction> findCharOrder(CharSequence sourceText, CharSequence targetText,
                                                          int index, List<Collection<Character>> charPool) {
        char from = sourceText.charAt(index);
        char to = targetText.charAt(index);
        List<Character> chars = new ArrayList<>();
        if (from == to) {
            chars.add(to);
            return new Pair<>(chars, direction);
        }
        for (Collection<Character> order : charPool) {
            List<Character> list = new ArrayList<>(order);
            int start = list.indexOf(from);
            int end = list.indexOf(to);
            if (start >= 0 && end >= 0) {
                if (start < end) {
                    chars.addAll(list.subList(start, end + 1));
                } else {
                    chars.addAll(list.subList(end, start + 1));
                    Collections.reverse(chars);
                }
                return new Pair<>(chars, direction);
            }
        }
        chars.add(from);
        chars.add(to);
        return new Pair<>(chars, direction);
    }
}
