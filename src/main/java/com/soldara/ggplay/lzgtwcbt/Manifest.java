/*
 * Publishes a permission-name string as Manifest.permission.C2D_MESSAGE for code in this package.
 */
package com.soldara.ggplay.lzgtwcbt;

public final class Manifest
{
	public final static class permission
	{
        public static final java.lang.String C2D_MESSAGE =
            "com.soldara.ggplay.lzgtwcbt.permission.C2D_MESSAGE";
	}
}
