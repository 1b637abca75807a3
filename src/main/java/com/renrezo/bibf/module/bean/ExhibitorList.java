package com.renrezo.bibf.module.bean;

/**
 * Item type of the add/cancel favourite answers; the screens read only the answer's status.
 */
public class ExhibitorList {
}
