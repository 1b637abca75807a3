/*
 * Generic page holder pairing a total count with a list of items of type T.
 */
package com.renrezo.bibf.module.bean;

import java.util.List;

public class NewBeanList<T> {

    public int total;
    public List<T> list;
}
