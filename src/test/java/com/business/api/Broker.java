package com.business.api;

import io.moquette.broker.Server;

import java.io.IOException;
import java.util.Properties;

/**
 * The MQTT broker the push client talks to: Moquette, in memory, on this machine. Tests start it
 * on the port of the setting bradeno_mqtt_url; {@code main} starts it alone (README).
 */
public class Broker {

    public static Server start(int port) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "true");
        // while another run holds the port, wait up to a minute for it
        for (int i = 0; ; i++) {
            Server server = new Server();
            try {
                server.startServer(p);
                return server;
            } catch (Exception e) {
                if (i == 60) throw new IOException("MQTT port " + port + " stays busy", e);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException stop) {
                    throw new IOException(stop);
                }
            }
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 1883);
        System.out.println("MQTT broker on tcp://localhost:" + (args.length > 0 ? args[0] : "1883"));
    }
}
