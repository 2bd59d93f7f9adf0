// Stand-in for Aurora IMUI's image loader hook (cn.jiguang.imui, not served by any registry).
// The app passes one to MsgListAdapter; its own view holders load their images themselves, so
// nothing here is called and the interface has no members.
package cn.jiguang.imui.commons;

public interface ImageLoader {
}
