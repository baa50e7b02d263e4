/*
 * Implements I0.K_2 by passing every overridden call unchanged to the wrapped `density` object.
 * The constructor also keeps the owner, invokes the owner's `b` function once to obtain a layout
 * cache, and creates an empty map. No overridden method reads the owner, the cache or the map, so
 * all results come from `density` alone.
 */
package app.ui;

import I0.d0_2;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class DensityDelegate implements I0.K_2 {
    public final d0_2 density;
    public final F.i_2 layoutCache;
    public final HashMap measuredCache;
    public final G.t_2 owner;

    public DensityDelegate(G.t_2 owner, d0_2 density) {
        this.owner = owner;
        this.density = density;
        // `owner.b` is invoked once, here, and its result is kept for the object's lifetime; if it
        // is not an F.i_2, construction fails with ClassCastException.
        this.layoutCache = (F.i_2) owner.b.invoke();
        // The map starts empty and uses raw keys and values.
        this.measuredCache = new HashMap();
    }

    @Override
    public final int P(float f) {
        // Every override below follows this pattern: the same arguments go straight to `density`,
        // and its result comes back unchanged.
        return this.density.P(f);
    }

    @Override
    public final long Y(long j) {
        return this.density.Y(j);
    }

    @Override
    public final float a() {
        return this.density.a();
    }

    @Override
    public final float c0(long j) {
        return this.density.c0(j);
    }

    @Override
    public final I0.J_2 g(int i, int i2, Map map, Function1 placementBlock) {
        return this.density.g(i, i2, map, placementBlock);
    }

    @Override
    public final androidx.compose.ui.unit.LayoutDirection getLayoutDirection() {
        return this.density.getLayoutDirection();
    }

    @Override
    public final long j0(float f) {
        return this.density.j0(f);
    }

    @Override
    public final float n() {
        return this.density.n();
    }

    @Override
    public final I0.J_2 q0(int i, int i2, Map map, Function1 placementBlock) {
        return this.density.q0(i, i2, map, placementBlock);
    }

    @Override
    public final boolean r() {
        return this.density.r();
    }

    @Override
    public final float r0(int i) {
        return this.density.r0(i);
    }

    @Override
    public final float I(long j) {
        return this.density.I(j);
    }

    @Override
    public final float s0(float f) {
        return this.density.s0(f);
    }

    @Override
    public final long v(float f) {
        return this.density.v(f);
    }

    @Override
    public final float x(float f) {
        return this.density.x(f);
    }

    @Override
    public final long w(long j) {
        return this.density.w(j);
    }
}
