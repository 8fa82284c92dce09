/*
 * Drives the plug-in through the console server and checks what it prints and saves. run points
 * standard output at a buffer, builds a new Server on the per-test temporary folder, feeds it each
 * newline-separated line and returns everything printed. config reads the config.yml saved in that
 * folder. Every run builds a fresh server and plug-in on the same folder, so the restart test
 * stops one server and starts another. Assertions match exact printed text, including § colour
 * codes and [name] prefixes.
 */
package me.x2.signcmdspl.ezsigns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EzSignsTest {

    private static final String BOUND = "alice op\nalice /signcreate say a.b\nalice place 1 2 3\n";
    private static final String IN_SIGHT = "alice place 1 2 3\nalice look 1 2 3\n";

    @TempDir
    File folder;

    private String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        Server server = new Server(folder);
        for(String line : lines.split("\n")) {
            server.handle(line);
        }
        return out.toString();
    }

    private String config() throws Exception { return Files.readString(new File(folder, "plugins/EzSigns/config.yml").toPath()); }

    @Test
    void signsAreReloadedAfterARestartAndRunOnClick() throws Exception {
        run(BOUND + "alice /signcreate say a.b\nalice place 4 5 6\nstop");
        // Each match of the echoed command adds one piece to the split, so 3 pieces means /say a.b
        // ran for both signs bound before the restart.
        assertEquals(3, run("bob place 1 2 3\nbob click 1 2 3\nbob place 4 5 6\nbob click 4 5 6").split("/say a.b\n").length);
    }

    @Test
    void signcreateArmsThePlayer() throws Exception {
        assertTrue(run("alice /signcreate //spawn now").contains("bind /spawn now §bto it.\n[alice] §bWill expire"));
    }

    @Test
    void thePendingCommandExpires() throws Exception {
        assertTrue(run("alice op\nalice /signcreate spawn\nwait 900\nalice place 1 2 3").endsWith("expired!\n"));
    }

    @Test
    void onlyAnAdminBindsTheSignWritten() throws Exception {
        assertTrue(run(BOUND + "bob /signcreate x\nbob place 4 5 6").contains("created!"));
        assertEquals("signs:\n  world_1_2_3:\n    location: {world: world, x: 1, y: 2, z: 3}\n    command: say a.b\n", config());
    }

    @Test
    void onlyASneakingAdminDeletesASign() throws Exception {
        assertTrue(run(BOUND + "bob break 1 2 3\nalice break 1 2 3\nalice sneak\nalice break 1 2 3").contains("cancelled\nBreak cancelled\n[alice] §cDeleted a command sign"));
        assertEquals("signs: {}\n", config());
    }

    @Test
    void signeditSetsALineOfTheSignInSight() throws Exception {
        assertTrue(run(IN_SIGHT + "alice /signedit 2 &aHi %player_name%").endsWith(" | §aHi alice |  | \n"));
    }

    @Test
    void badInputGetsItsReply() throws Exception {
        String out = run(IN_SIGHT + "alice /signedit 0 x\nalice /signedit 5 x\nalice /signedit one x\n"
                + "bob /signedit 1 x\nbob /signedit\nbob /signcreate\n/signedit 1 x\n/signcreate x");
        // A split yields one piece more than there are matches, so 4 means three invalid-line
        // replies, for 0, 5 and one.
        assertEquals(4, out.split("Invalid line").length);
        assertEquals(3, out.split("You must be a player").length);
        assertTrue(out.matches("(?s).*look at a sign.*Usage: /signedit.*Usage: /signcreate.*"));
    }

    @Test
    void tabCompletesBothCommands() throws Exception {
        // A trailing space leaves an empty last argument, so "tab /signcreate " asks for the first
        // argument and prints [<command_to_run>].
        assertEquals("[<command_to_run>]\n[]\n[<line>]\n[<message>]\n[]\n", run("alice tab /signcreate \nalice tab /signcreate a \nalice tab /signedit \nalice tab /signedit 1 \nalice tab /signedit 1 a b"));
    }
}
