// Stand-in for cn.sharesdk (ShareSDK, a service not rebuilt here): a plain stand-in that lets the app's calls run, written from those calls.
package cn.sharesdk.framework;

/** A platform's stored account data; the app only names the type (no login is ever made here). */
public class PlatformDb {
}
