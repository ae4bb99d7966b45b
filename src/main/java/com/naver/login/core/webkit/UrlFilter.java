/*
 * Matches URIs against a scheme, host, path and query pattern in which a leading or trailing "*"
 * is a wildcard. The constructor strips the wildcards through processWildCard and records each
 * part's match mode as two bits in _matchCode. match then reads those bits back to test each part
 * of a parsed Uri in turn, stopping at the first part that fails.
 */
package com.naver.login.core.webkit;

import android.net.Uri;

import androidx.annotation.Keep;

@Keep
public class UrlFilter {

	public String	scheme = null;
	public String	host = null;
	public String	path = null;
	public String	param = null;
	public String	tag	= null;

	/**
	 * Each part's mode takes two bits of _matchCode at its shift: 0 means exact equality, 1
	 * starts-with, 2 ends-with and 3 contains.
	 */
	static final int CODE_MASK	= 0x3;
	static final int SHIFT_SCHEME = 0;
	static final int SHIFT_HOST	= 2;
	static final int SHIFT_PATH	= 4;
	static final int SHIFT_PARAM = 6;
	static final int WILD			= 0;
	static final int PREFIX	= 1;
	static final int SUFFIX	= 2;
	static final int BOTH	= 3;

	public int	_matchCode	= 0;

	public UrlFilter(String scheme) {
		this(scheme, null, null, null);
	}
	public UrlFilter(String scheme, String host) {
		this(scheme, host, null, null);
	}
	public UrlFilter(String scheme, String host, String path) {
		this(scheme, host, path, null);
	}
	public UrlFilter(String scheme, String host, String path, String param) {
		this.scheme	= processWildCard(scheme, SHIFT_SCHEME);
		this.host	= processWildCard(host, SHIFT_HOST);
		this.path	= processWildCard(path, SHIFT_PATH);
		this.param	= processWildCard(param, SHIFT_PARAM);
	}
	/**
	 * An empty pattern matches any value, even null, but only in BOTH mode; in the other modes a
	 * null value never matches.
	 */
	public static boolean matchCode(int mode, String pattern, String str) {
		boolean result = false;
		if(mode == BOTH) {
			result =  pattern.length() == 0 ||(str != null && str.indexOf(pattern) != -1);
		}
		else if(mode == SUFFIX) {
			result =  str != null && str.endsWith(pattern);
		}
		else if(mode == PREFIX) {
			result =  str != null && str.startsWith(pattern);
		}
		else {
			result =  str != null && pattern.equals(str);
		}

		return result;
	}


	/**
	 * Returns CODE_MASK (3) when every part matches and -1 as soon as one does not.
	 */
	public int match(Uri uri) {
		int mode 		= CODE_MASK & (_matchCode >> SHIFT_SCHEME);
		if(!matchCode(mode, scheme, uri.getScheme())) {
			return -1;
		}

		mode 		= CODE_MASK & (_matchCode >> SHIFT_HOST);
		if(!matchCode(mode, host, uri.getHost())) {
			return -1;
		}

		mode 		= CODE_MASK & (_matchCode >> SHIFT_PATH);
		if(!matchCode(mode, path, uri.getPath())) {
			return -1;
		}

		// Unless the mode is BOTH with an empty param, param only has to occur somewhere in the
		// query; PREFIX and SUFFIX are not told apart here.
		mode 		= CODE_MASK & (_matchCode >> SHIFT_PARAM);
		if(mode != BOTH || param.length() != 0) {
			String uriStr =  uri.getQuery();

			if((uriStr == null) || uriStr.indexOf(param) == -1) {
				return -1;
			}
		}

		return CODE_MASK;
	}

	public int match(String url) {
		return match(Uri.parse(url));
	}

	/**
	 * For example "*abc" with SHIFT_HOST sets SUFFIX, so _matchCode gains 2 << 2 = 8 and "abc" is
	 * stored. A pattern with no star is returned unchanged and leaves its bits at 0 for exact
	 * matching, while null or "*" become "" with BOTH and so match anything.
	 */
	String	processWildCard(String s, int shift) {
		if(s == null || s.equals("*")) {
			_matchCode |= (BOTH << shift);
			return "";
		}
		int	end = s.length();
		int	start = 0;
		int mode = WILD;
		if(s.startsWith("*")) {
			mode |= SUFFIX;
			start	= 1;
		}
		if(s.endsWith("*")) {
			mode |= PREFIX;
			end -= 1;
		}
		if(start == 0 && end == s.length()) {
			return s;
		}
		_matchCode |= (mode << shift);
		return s.substring(start, end);
	}
}
