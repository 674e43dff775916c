package app.background

import o4.m_2

object WorkerLogTag {
    /**
     * The tag text is shortened, so keep any change to it short as well.
     */
    val TAG: String = m_2.f("ConstraintTrkngWrkr")
}
