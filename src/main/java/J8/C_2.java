package J8;

/** Data binding's IncludedLayouts under its shrunk name: m is setIncludes, its arguments in the shrunk order. */
public final class C_2 extends S1.q_2.Includes {
    public C_2(int bindingCount) {
        super(bindingCount);
    }

    public void m(int index, int[] indexes, int[] layouts, String[] includes) {
        setIncludes(index, includes, indexes, layouts);
    }
}
