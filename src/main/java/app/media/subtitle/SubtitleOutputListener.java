package app.media.subtitle;

import java.util.List;

import cues.Cue;
import cues.CueGroup;

public interface SubtitleOutputListener {
    /**
     * The List overload is kept alongside the CueGroup overload. Implementers must provide both.
     */
    @Deprecated
    void onCues(List<Cue> cues);

    void onCues(CueGroup cueGroup);
}
