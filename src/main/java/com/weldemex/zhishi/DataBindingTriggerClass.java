/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.weldemex.zhishi;

public class DataBindingTriggerClass {
}
