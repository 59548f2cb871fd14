// Stand-in for the JW Player SDK (not served here): a part that PlayerFactory builds and hands on; nothing here uses it.
package com.jwplayer.factory;

public class DisplayInfoProvider {
}
