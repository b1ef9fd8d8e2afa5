/*
 * Holds one permission-name constant whose value names the lzgtwcbt package, not this one.
 */
package com.beldelin.sns.core;

public final class Manifest
{
	public final static class permission
	{
        public static final java.lang.String C2D_MESSAGE =
            "com.soldara.ggplay.lzgtwcbt.permission.C2D_MESSAGE";
	}
}
