// Stand-in for Aurora IMUI's message sender type (cn.jiguang.imui, not served by any registry).
// The app only uses it as the return type of IMessage.getFromUser(), so it has no members.
package cn.jiguang.imui.commons.models;

public interface IUser {
}
