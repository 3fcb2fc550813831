/*
 * Implements the forum SDK's config delegate and adds no members.
 */
package com.pelmevex.activity.helper;

import com.mobcent.base.activity.helper.MCForumHelper;

public class ForumConfigImpl implements MCForumHelper.ForumConfigDelegate {
}
