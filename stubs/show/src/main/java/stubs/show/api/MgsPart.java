// The MGS (in-game multiplayer) part of the game-centre API replacement (GameApiServer): the rooms
// of the games' players. A game's MGS SDK asks the app to join the room its own server picked
// (roomIdFromCp); the room is made on the first join, keeps its members in the order they came and
// a chat-room id of the IM replacement, and answers each member with the others' relation to the
// caller (FriendPart's friends and requests: "2" friends both ways, "1" asked, else "0"). A friend
// invited to a room is kept as the invite. A room is found by the number it is shown under
// (mgs/room/search).
package stubs.show.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MgsPart implements GameApiServer.Part {

    /** One room of a game. */
    public static final class Room {
        public final String roomId;
        public final long gameId;
        public final String roomIdFromCp;
        public final String showNum;
        /** Member uuids, in the order they joined. */
        public final Set<String> members = new LinkedHashSet<>();

        Room(String roomId, long gameId, String roomIdFromCp, String showNum) {
            this.roomId = roomId;
            this.gameId = gameId;
            this.roomIdFromCp = roomIdFromCp;
            this.showNum = showNum;
        }

        public String chatRoomId() {
            return "mgs-" + roomId;
        }
    }

    /** One invite: who asked whom into which room. */
    public static final class Invite {
        public final String from;
        public final String to;
        public final Room room;

        Invite(String from, String to, Room room) {
            this.from = from;
            this.to = to;
            this.room = room;
        }
    }

    public static final int ROOM_LIMIT = 10;

    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final List<Invite> invites = new ArrayList<>();

    /** The room a game's server named roomIdFromCp, or null. */
    public synchronized Room room(long gameId, String roomIdFromCp) {
        return rooms.get(gameId + "|" + roomIdFromCp);
    }

    /** The invites sent to that account. */
    public synchronized List<Invite> invitesTo(String uuid) {
        List<Invite> list = new ArrayList<>();
        for (Invite i : invites) {
            if (i.to.equals(uuid)) list.add(i);
        }
        return list;
    }

    @Override
    public synchronized Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.startsWith("mgs/room/")) {
            return null;
        }
        GameApiServer.Account me = call.account;
        if (me == null) {
            return GameApiServer.error(401, "请先登录");
        }
        long gameId = call.number("gameId", -1);
        String cpRoom = call.string("roomIdFromCp");
        Room room = room(gameId, cpRoom);
        switch (call.path) {
            case "mgs/room/join": {
                if (cpRoom == null || cpRoom.isEmpty()) {
                    return GameApiServer.error(400, "房间不存在");
                }
                if (room == null) {
                    room = new Room(String.valueOf(rooms.size() + 1), gameId, cpRoom, String.valueOf(100000 + rooms.size() + 1));
                    rooms.put(gameId + "|" + cpRoom, room);
                }
                if (!room.members.contains(me.uuid) && room.members.size() >= ROOM_LIMIT) {
                    return GameApiServer.error(400, "房间已满");
                }
                room.members.add(me.uuid);
                return GameApiServer.ok(roomInfo(api, me, room));
            }
            case "mgs/room/info":
                return room == null || !room.members.contains(me.uuid)
                        ? GameApiServer.error(404, "房间不存在") : GameApiServer.ok(roomInfo(api, me, room));
            case "mgs/room/leave":
                if (room != null) room.members.remove(me.uuid);
                return GameApiServer.ok(true);
            case "mgs/room/invite": {
                GameApiServer.Account target = api.accountByUuid(call.string("targetUuid"));
                if (room == null || !room.members.contains(me.uuid)) {
                    return GameApiServer.error(404, "房间不存在");
                }
                FriendPart friends = api.part(FriendPart.class);
                if (target == null || friends == null || !friends.isFriend(me.uuid, target.uuid)) {
                    return GameApiServer.error(400, "只能邀请好友");
                }
                invites.add(new Invite(me.uuid, target.uuid, room));
                return GameApiServer.ok(true);
            }
            case "mgs/room/search": {
                String showNum = call.string("roomShowNum");
                for (Room r : rooms.values()) {
                    if (r.gameId == gameId && r.showNum.equals(showNum)) {
                        Map<String, Object> found = new LinkedHashMap<>();
                        found.put("roomIdFromCp", r.roomIdFromCp);
                        found.put("roomShowNum", r.showNum);
                        found.put("roomName", r.showNum);
                        found.put("roomState", 1);
                        found.put("memberCount", r.members.size());
                        found.put("roomLimit", ROOM_LIMIT);
                        return GameApiServer.ok(found);
                    }
                }
                return GameApiServer.error(404, "房间不存在");
            }
            default:
                return GameApiServer.error(404, "no such call");
        }
    }

    private Map<String, Object> roomInfo(GameApiServer api, GameApiServer.Account me, Room room) {
        FriendPart friends = api.part(FriendPart.class);
        List<Object> members = new ArrayList<>();
        for (String uuid : room.members) {
            GameApiServer.Account a = api.accountByUuid(uuid);
            if (a == null) continue;
            boolean friend = friends != null && friends.isFriend(me.uuid, uuid) && friends.isFriend(uuid, me.uuid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avatar", a.avatar == null ? "" : a.avatar);
            m.put("nickname", a.nickname);
            m.put("openId", a.uuid);
            m.put("voiceUid", 0);
            m.put("relation", friend ? "2" : friends != null && friends.hasAsked(me.uuid, uuid) ? "1" : "0");
            m.put("uuid", a.uuid);
            m.put("gender", a.gender);
            members.add(m);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("canRoomChat", true);
        info.put("canVoice", false);
        info.put("memberList", members);
        info.put("roomIdFromCp", room.roomIdFromCp);
        info.put("roomLimit", ROOM_LIMIT);
        info.put("roomShowNum", room.showNum);
        info.put("roomState", 1);
        info.put("roomId", room.roomId);
        info.put("roomChatId", room.chatRoomId());
        info.put("voiceId", "");
        info.put("roomName", room.showNum);
        info.put("roomTags", new ArrayList<>());
        return info;
    }
}
