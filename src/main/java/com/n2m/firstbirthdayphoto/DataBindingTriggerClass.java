package com.n2m.firstbirthdayphoto;

/**
 * Empty placeholder class used by data binding code generation.
 */
public class DataBindingTriggerClass {
}
