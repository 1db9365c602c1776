/*
 * Holds the package-scoped C2D_MESSAGE permission name as a constant.
 */
package com.solnelio.annisacandela.gloginplus;

public final class Manifest {
public static final class permission {
public static final String C2D_MESSAGE = "com.solnelio.annisacandela.gloginplus.permission.C2D_MESSAGE";
}
}
