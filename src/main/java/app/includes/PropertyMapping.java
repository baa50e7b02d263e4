package app.includes;

/** Data binding's IncludedLayouts under the code's name; setIncludes takes its arguments in the shrunk order. */
public final class PropertyMapping extends S1.GeneratedBindingBase.Includes {
    public PropertyMapping(int bindingCount) {
        super(bindingCount);
    }

    public void setIncludes(int index, int[] indexes, int[] layouts, String[] includes) {
        setIncludes(index, includes, indexes, layouts);
    }
}
