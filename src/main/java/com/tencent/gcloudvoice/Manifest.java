/*
 * Supplies the same permission-name constant under this package, still naming the lzgtwcbt
 * package.
 */
package com.tencent.gcloudvoice;

public final class Manifest
{
	public final static class permission
	{
        public static final java.lang.String C2D_MESSAGE =
            "com.soldara.ggplay.lzgtwcbt.permission.C2D_MESSAGE";
	}
}
