package com.ixnetor.community.net;

import com.ixtevo.dns.manager.HostBean;
import com.ixtevo.utils.ObfuseTableBase64;

import java.io.IOException;

import stubs.community.api.ApiServer;
import stubs.community.api.CallPart;
import stubs.community.api.LivePart;
import stubs.community.api.ChatPart;
import stubs.community.chat.ChatServer;
import stubs.community.api.ProfilePart;
import stubs.community.api.RankPart;
import stubs.community.api.WalletPart;
import stubs.community.api.WebPart;

/**
 * The replacement API server (stubs/community) for this test JVM's sandbox: started once on
 * loopback, answering in the program's own ObfuseTableBase64.
 */
public final class LocalApi {

    private static ApiServer server;
    private static LivePart live;
    private static ChatServer chat;
    private static ChatPart chatPart;
    private static ProfilePart profiles;
    private static RankPart ranks;
    private static WebPart web;
    private static CallPart calls;

    private LocalApi() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = new ApiServer(ObfuseTableBase64::encode).start();
                live = new LivePart(server).start();
                profiles = new ProfilePart();
                profiles.friends = chatPart();
                chatPart().profiles = profiles;
                chatPart().socket = live.socket();
                server.register(live).register(chatPart()).register(profiles).plain("/friend/applylist.html");
                server.register(ranks = new RankPart(profiles, live));
                profiles.ranks = ranks;
                profiles.live = live;
                server.pages(web = new WebPart(live));
                server.register(profiles.wallet = new WalletPart(ranks, live));
                live.wallet = profiles.wallet;
                live.ranks = ranks;
                server.register(new stubs.community.api.ChatGiftPart(live, ranks));
                server.register(calls = new CallPart(live));
                profiles.calls = calls;
                server.register(new stubs.community.api.TaskPart(live));
                server.register(families = new stubs.community.api.FamilyPart(ranks, live));
                server.register(chatWith = new stubs.community.api.ChatWithPart());
                server.register(calls.settings = singleLive = new stubs.community.api.SingleLivePart(calls, profiles));
                server.register(new stubs.community.api.CallRecordPart(calls));
                server.register(realNames = new stubs.community.api.RealNamePart());
                live.realNames = realNames::code;
                server.pages(new stubs.community.api.RecordPages(profiles.wallet));
                server.register(firstCharge = new stubs.community.api.FirstChargePart(web)).plain("/firstcharge/recharge.html");
                ranks.calls = calls;
                ranks.ratings = chatWith;
                chatWith.calls = calls;
                calls.ratings = chatWith;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The live rooms' part of the server, with the socket server it pushes through. */
    public static LivePart live() {
        server();
        return live;
    }

    /** The rank lists' part of the server (a test records gifts through it). */
    public static RankPart ranks() {
        server();
        return ranks;
    }

    /** The profile part of the server (the reports it received). */
    public static ProfilePart profiles() {
        server();
        return profiles;
    }

    /** The web host's pages (a test sets the recharge page's payment channel through it). */
    public static WebPart web() {
        server();
        return web;
    }

    /** The chat server replacement behind the Hyphenate SDK replacement, started once. */
    public static synchronized ChatServer chat() {
        if (chat == null) {
            try {
                chat = new ChatServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return chat;
    }

    /** The chat and friend calls' part of the API server (a test plays another account through it). */
    public static synchronized ChatPart chatPart() {
        if (chatPart == null) {
            chatPart = new ChatPart(chat());
        }
        return chatPart;
    }

    /** A host set whose four addresses are all the local server. */
    public static HostBean host(String base) {
        return new HostBean(base, base, base, base);
    }

    /** The 1v1 call orders' part of the server. */
    public static CallPart calls() {
        server();
        return calls;
    }

    private static stubs.community.api.FamilyPart families;

    /** The families' part of the server (a test makes a family through it, as the operator does). */
    public static stubs.community.api.FamilyPart families() {
        server();
        return families;
    }

    private static stubs.community.api.ChatWithPart chatWith;

    /** The 1v1 calls' ratings (a test gives them, as a call's end would). */
    public static stubs.community.api.ChatWithPart chatWith() {
        server();
        return chatWith;
    }

    private static stubs.community.api.SingleLivePart singleLive;

    /** The accounts' own 1v1 settings and official verification (a test approves an application, as the operator does). */
    public static stubs.community.api.SingleLivePart singleLive() {
        server();
        return singleLive;
    }

    private static stubs.community.api.RealNamePart realNames;

    /** The anchors' real-name verification (a test sets the operator's rule and approves, as the operator does). */
    public static stubs.community.api.RealNamePart realNames() {
        server();
        return realNames;
    }

    private static stubs.community.api.FirstChargePart firstCharge;

    /** The first-charge offer's orders. */
    public static stubs.community.api.FirstChargePart firstCharge() {
        server();
        return firstCharge;
    }
}
