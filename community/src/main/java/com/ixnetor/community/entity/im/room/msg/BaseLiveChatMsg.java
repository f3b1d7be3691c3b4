/*
 * Pairs an integer type code, given by the constants below, with a payload object of any type, so
 * that one class can carry every kind of live chat entry.
 */
package com.ixnetor.community.entity.im.room.msg;

public class BaseLiveChatMsg
{
	public final static int		TYPE_VIEWER_TEXT_MSG	= 0x00;
	public final static int		TYPE_VIEWER_COMING_NOTICE	= 0x01;
	public final static int		TYPE_TIPS_NOTICE		= 0x03;
    public final static int       TYPE_HONGBAO_NOTICE         = 0x04; // 红包数据
    public final static int      TYPE_SHARE_SUCCESS        = 0x05; // 分享成功提示
	
    /**
     * One of the TYPE_ constants above; it is set only by the constructor.
     */
    public int					type;
    public Object 				obj;

    public BaseLiveChatMsg(int type, Object obj)
    {
        this.type = type;
        this.obj = obj;
    }
}
