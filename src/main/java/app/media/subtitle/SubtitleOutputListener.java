/*
 * Callback that receives subtitle cues, either as a plain list or as a grouped cue set.
 */
package app.media.subtitle;

import java.util.List;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;

public interface SubtitleOutputListener {
    @Deprecated
    void onCues(List<Cue> cues);

    void onCues(CueGroup cueGroup);
}
