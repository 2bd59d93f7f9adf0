// Stand-in for Aurora IMUI's message list style (cn.jiguang.imui, not served by any registry).
// The app's view holders receive it in applyStyle() and ignore it, so it carries no attributes.
package cn.jiguang.imui.messages;

public class MessageListStyle {
}
