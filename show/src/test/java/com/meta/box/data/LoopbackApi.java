package com.meta.box.data;

import com.sun.net.httpserver.HttpServer;

import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;

/** Points the started program's API base URL setting (Koin's MetaRepository) at a loopback test server. */
public final class LoopbackApi {
    private LoopbackApi() {
    }

    public static MetaRepository use(HttpServer server) {
        MetaRepository repository = new MetaRepository(new OkHttpClient(), "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Module module = new Module(false, true);
        BeanDefinition<?> definition = Definitions.INSTANCE.createSingle(Reflection.getOrCreateKotlinClass(MetaRepository.class),
                null, (scope, params) -> repository, new Options(false, true, false), Collections.emptyList(), module.getRootScope());
        module.getDefinitions().add(definition);
        GlobalContext.INSTANCE.get().loadModules(Collections.singletonList(module), true);
        return repository;
    }

    /** The server answers the path with this JSON. */
    public static void answer(HttpServer server, String path, String json) {
        server.createContext(path, ex -> {
            ex.getRequestBody().readAllBytes();
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
    }
}
