/*
 * Decides whether text should be laid out right to left. Each FixedDirection either answers with a
 * fixed flag or runs the shared first-strong scan, using its flag only when the scan finds no
 * deciding character; the four constants cover both defaults, with and without scanning.
 */
package bidi;

public final class TextDirectionHeuristics {
    public static final FixedDirection ALWAYS_LTR;
    public static final FixedDirection ALWAYS_RTL;
    public static final FixedDirection FIRSTSTRONG_LTR;
    public static final FixedDirection FIRSTSTRONG_RTL;

    public static final class FixedDirection extends HeuristicBase {
        public final boolean isRtl;

        public FixedDirection(FirstStrongHeuristic heuristic, boolean isRtl) {
            super(heuristic);
            this.isRtl = isRtl;
        }

        @Override
        public final boolean isRtl() {
            return this.isRtl;
        }
    }

    public abstract static class HeuristicBase implements TextDirectionHeuristic {
        public final DirectionHeuristic heuristic;

        public HeuristicBase(FirstStrongHeuristic directionHeuristic) {
            this.heuristic = directionHeuristic;
        }

        public abstract boolean isRtl();

        public final boolean isRtlText(CharSequence charSequence, int count) {
            // Rejects null text and counts below zero or above the text length; a count of 0 skips
            // the scan and yields the fallback flag.
            if (charSequence == null || count < 0 || charSequence.length() - count < 0) {
                throw new IllegalArgumentException();
            }
            DirectionHeuristic directionHeuristic = this.heuristic;
            if (directionHeuristic == null) {
                return isRtl();
            }
            int detectDirection = directionHeuristic.detectDirection(charSequence, count);
            // Maps the scan result: 0 means right to left (true), 1 means left to right (false),
            // and 2 falls back to isRtl(), so FIRSTSTRONG_RTL returns true for text with no strong
            // character.
            return detectDirection != 0 ? detectDirection != 1 ? isRtl() : false : true;
        }
    }

    public interface DirectionHeuristic {
        int detectDirection(CharSequence charSequence, int count);
    }

    public static final class FirstStrongHeuristic implements DirectionHeuristic {
        public static final FirstStrongHeuristic INSTANCE = new FirstStrongHeuristic();

        // Returns 0 for right-to-left, 1 for left-to-right, 2 when no strong character decides.
        @Override
        public final int detectDirection(CharSequence charSequence, int count) {
            int result = 2;
            // The loop stops at the first character that sets a result other than 2; for example,
            // in " ab" the space leaves 2 and 'a' sets 1, so the text reads left to right.
            for (int index = 0; index < count && result == 2; index++) {
                byte directionality = Character.getDirectionality(charSequence.charAt(index));
                FixedDirection alwaysLtr = ALWAYS_LTR;
                // Directionality 0 (left to right) and codes 14 and 15 (left-to-right embedding
                // and override) fall through to result 1; codes 1, 2, 16 and 17 are the
                // right-to-left strong, Arabic, embedding and override codes.
                if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        result = 0;
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            result = 0;
                            continue;
                        default:
                            result = 2;
                            continue;
                    }
                }
                result = 1;
            }
            return result;
        }
    }

    static {
        FirstStrongHeuristic firstStrongHeuristic = FirstStrongHeuristic.INSTANCE;
        FIRSTSTRONG_LTR = new FixedDirection(firstStrongHeuristic, false);
        FIRSTSTRONG_RTL = new FixedDirection(firstStrongHeuristic, true);
        ALWAYS_LTR = new FixedDirection(null, false);
        ALWAYS_RTL = new FixedDirection(null, true);
    }
}
