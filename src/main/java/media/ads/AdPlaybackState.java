/*
 * Describes, without change after construction, the ad groups placed in a media stream. Each
 * AdGroup holds per-ad states, URIs and durations for one content position, and AdPlaybackState
 * holds the groups with the resume position and content duration. Groups counted in
 * removedAdGroupCount are not stored: getAdGroup maps an outer index onto the stored array and
 * returns EMPTY_GROUP for removed slots. equals compares every field, and arrays element by
 * element.
 */
package media.ads;

import android.net.Uri;

import f1.u_2;

import java.util.Arrays;

import l6.d_2;

import lc.k_2;
import lc.l_2;

import w6.d0_2;

public final class AdPlaybackState implements d_2 {
    public static final AdPlaybackState EMPTY;
    public static final AdGroup EMPTY_GROUP;
    public static final k_2 CREATOR;
    static {
        // EMPTY has no stored groups, a resume position of zero and no removed groups; EMPTY_GROUP
        // has no ads.
        EMPTY = new AdPlaybackState(new AdGroup[0], 0, -9223372036854775807L, 0);
        EMPTY_GROUP = new AdGroup(0, 0, new int[0], new Uri[0], new long[0], 0, false);
        CREATOR = new k_2();
    }

    public final Object adsId = null;
    public final long adResumePositionUs;
    public final long contentDurationUs;
    public final int adGroupCount;
    public final AdGroup[] adGroups;
    public final int removedAdGroupCount;

    public AdPlaybackState(AdGroup[] adGroups, long adResumePositionUs, long contentDurationUs, int removedAdGroupCount) {
        this.adResumePositionUs = adResumePositionUs;
        this.contentDurationUs = contentDurationUs;
        // Removed groups are still counted: with 3 stored groups and 2 removed, adGroupCount is 5
        // and valid getAdGroup indices run from 0 to 4.
        this.adGroupCount = adGroups.length + removedAdGroupCount;
        this.adGroups = adGroups;
        this.removedAdGroupCount = removedAdGroupCount;
    }

    public final AdGroup getAdGroup(int i) {
        int i2 = this.removedAdGroupCount;
        // With removedAdGroupCount 2, index 1 returns EMPTY_GROUP and index 3 returns adGroups[1].
        // An index at or beyond adGroupCount throws ArrayIndexOutOfBoundsException.
        return i < i2 ? EMPTY_GROUP : this.adGroups[i - i2];
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AdPlaybackState.class == obj.getClass()) {
            AdPlaybackState adPlaybackState = (AdPlaybackState) obj;
            if (d0_2.a(this.adsId, adPlaybackState.adsId)
                    && this.adGroupCount == adPlaybackState.adGroupCount
                    && this.adResumePositionUs == adPlaybackState.adResumePositionUs
                    && this.contentDurationUs == adPlaybackState.contentDurationUs
                    && this.removedAdGroupCount == adPlaybackState.removedAdGroupCount
                    && Arrays.equals(this.adGroups, adPlaybackState.adGroups)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.adGroupCount * 31;
        Object obj = this.adsId;
        // The long fields are cast straight to int, so only their low 32 bits affect this hash;
        // states that are equal still hash the same.
        return ((((i + (obj == null ? 0 : obj.hashCode()))
                * 31
                + (int) this.adResumePositionUs)
                * 31
                + (int) this.contentDurationUs)
                * 31
                + this.removedAdGroupCount)
                * 31
                + Arrays.hashCode(this.adGroups);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AdPlaybackState(adsId=");
        sb.append(this.adsId);
        sb.append(", adResumePositionUs=");
        sb.append(this.adResumePositionUs);
        sb.append(", adGroups=[");
        // Only stored groups are printed; removed groups do not appear.
        for (int i = 0; i < this.adGroups.length; i++) {
            sb.append("adGroup(timeUs=");
            sb.append(this.adGroups[i].timeUs);
            sb.append(", ads=[");
            for (int i2 = 0; i2 < this.adGroups[i].states.length; i2++) {
                sb.append("ad(state=");
                int i3 = this.adGroups[i].states[i2];
                // Prints state 0 as '_', 1 as 'R', 2 as 'S', 3 as 'P', 4 as '!' and any other
                // value as '?'.
                sb.append(i3 != 0 ? i3 != 1 ? i3 != 2 ? i3 != 3 ? i3 != 4 ? '?' : '!' : 'P' : 'S' : 'R' : '_');
                sb.append(", durationUs=");
                sb.append(this.adGroups[i].durationsUs[i2]);
                sb.append(')');
                if (i2 < this.adGroups[i].states.length - 1) {
                    sb.append(", ");
                }
            }
            sb.append("])");
            if (i < this.adGroups.length - 1) {
                sb.append(", ");
            }
        }
        sb.append("])");
        return sb.toString();
    }

    /**
     * One ad group at content position timeUs: states, uris and durationsUs are indexed per ad,
     * and contentResumeUs and isPlaceholder apply to the whole group.
     */
    public static final class AdGroup implements d_2 {
        public static final l_2 CREATOR = new l_2();
        public final int adCount;
        public final long contentResumeUs;
        public final long[] durationsUs;
        public final boolean isPlaceholder;
        public final int[] states;
        public final long timeUs;
        public final Uri[] uris;

        public AdGroup(long timeUs, int adCount, int[] states, Uri[] uris, long[] durationsUs, long contentResumeUs, boolean isPlaceholder) {
            // The check that states and uris have the same length is passed to u_2.a before any
            // field is set.
            u_2.a(states.length == uris.length);
            this.timeUs = timeUs;
            this.adCount = adCount;
            this.states = states;
            this.uris = uris;
            this.durationsUs = durationsUs;
            this.contentResumeUs = contentResumeUs;
            this.isPlaceholder = isPlaceholder;
        }

        /**
         * Returns the first index after i whose state is 0 or 1, or states.length if there is
         * none; a placeholder group returns i + 1 without reading states. With states {2, 3, 0,
         * 1}, i = 0 gives 2, i = 2 gives 3 and i = 3 gives 4, and i = -1 starts the search at 0.
         */
        public final int getNextAdIndex(int i) {
            int i2 = i + 1;
            while (true) {
                int[] iArr = this.states;
                if (i2 >= iArr.length || this.isPlaceholder) {
                    return i2;
                }
                int i3 = iArr[i2];
                if (i3 == 0 || i3 == 1) {
                    break;
                }
                i2++;
            }
            return i2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || AdGroup.class != obj.getClass()) {
                return false;
            }
            AdGroup adGroup = (AdGroup) obj;
            if (this.timeUs != adGroup.timeUs
                    || this.adCount != adGroup.adCount
                    || !Arrays.equals(this.uris, adGroup.uris)
                    || !Arrays.equals(this.states, adGroup.states)
                    || !Arrays.equals(this.durationsUs, adGroup.durationsUs)
                    || this.contentResumeUs != adGroup.contentResumeUs
                    || this.isPlaceholder != adGroup.isPlaceholder) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = this.adCount * 31;
            long j = this.timeUs;
            // The long fields are folded with j ^ (j >>> 32), the same form as Long.hashCode, so
            // both halves count; arrays are hashed by content to agree with equals.
            int hashCode = ((i + (int) (j ^ (j >>> 32))) * 31 + Arrays.hashCode(this.uris)) * 31;
            hashCode = (Arrays.hashCode(this.states) + hashCode) * 31;
            hashCode = (Arrays.hashCode(this.durationsUs) + hashCode) * 31;
            long j2 = this.contentResumeUs;
            return (hashCode + (int) (j2 ^ (j2 >>> 32)))
                    * 31
                    + (this.isPlaceholder ? 1 : 0);
        }
    }
}
