/*
 * Stand-in for Facebook's Sharer (see com.facebook.FacebookSdk): the result of a share.
 */
package com.facebook.share;

public interface Sharer {
	final class Result {
		/**
		 * This stub has no getPostId(), unlike Facebook's.
		 */
		private final String postId;

		public Result(String postId) {
			this.postId = postId;
		}
	}
}
