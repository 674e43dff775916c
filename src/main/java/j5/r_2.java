/*
 * Animation built on an empty keyframe list that always yields value i. Progress is stored only in
 * d, and f ignores its keyframe.
 */
package j5;

import java.util.Collections;

public final class r_2<K, A> extends a_2<K, A> {
    public final A i;

    public r_2(t5.c_2<A> task, A value) {
        super(Collections.emptyList());
        j(task);
        this.i = value;
    }

    @Override
    public final void h() {
        // The superclass step is skipped while e is null.
        if (this.e == null) {
            return;
        }
        super.h();
    }

    @Override
    public final void i(float progress) {
        this.d = progress;
    }

    @Override
    public final float b() {
        return 1;
    }

    @Override
    public final A e() {
        // Passes the fixed value as both endpoints and the current progress d, so the result
        // depends only on i and d.
        return e.b(0f, 0f, i, i, d, d, d);
    }

    @Override
    public final A f(t5.a_2<K> keyframe, float progress) {
        return e();
    }
}
