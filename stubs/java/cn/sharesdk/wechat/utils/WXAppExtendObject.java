// Stand-in for ShareSDK's WeChat utilities (cn.sharesdk.wechat.utils): app-extend content of a WeChat message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
}
