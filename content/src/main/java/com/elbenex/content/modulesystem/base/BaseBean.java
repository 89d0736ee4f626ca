package com.elbenex.content.modulesystem.base;

import java.io.Serializable;

/**
 * Common superclass of the server models.
 */
public class BaseBean implements Serializable {
}
