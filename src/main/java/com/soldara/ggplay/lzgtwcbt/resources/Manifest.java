/*
 * Repeats the same permission-name constant so code in this package can read it here.
 */
package com.soldara.ggplay.lzgtwcbt.resources;

public final class Manifest
{
	public final static class permission
	{
        public static final java.lang.String C2D_MESSAGE =
            "com.soldara.ggplay.lzgtwcbt.permission.C2D_MESSAGE";
	}
}
