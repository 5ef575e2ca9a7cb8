package com.weldemex.module_common;

/**
 * A generated class to hold constant values for layout files
 * used during data binding. Generated code should only be accessed
 * by the generated bindings and the runtime data binding components.
 */
public class BR {
    /**
     * _all is 0; the other fields are indexes the data binding runtime uses to match layout
     * variables by name.
     */
    public static final int _all = 0;

    public static final int itemData = 1;

    public static final int viewModel = 2;
}
