package com.elbenex.content.common.bean;

/**
 * Answer with nothing to read.
 */
public class VoidBean {
}
