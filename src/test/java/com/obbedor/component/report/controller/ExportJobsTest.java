/*
 * Drives the report export controller through the embedded web app against three TX_ORG rows
 * seeded once per class. It checks the export page markup, the .xls file written by the export
 * action, the Swing folder chooser answered from the test thread, and the openFile action. The
 * static folder is a temporary directory shared by all tests, and both export and opens write into
 * it. The export helper fixes the columns, table name and xls type, so each test varies only the
 * folder and the query.
 */
package com.obbedor.component.report.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obbedor.test.WebApp;

import java.awt.Window;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 10 to 13: export page, export to Excel, folder chooser (under Xvfb), opening the file (stubs/cmd).
 */
public class ExportJobsTest {

    private static File folder;

    @BeforeClass
    public static void rows() throws Exception {
        WebApp.start();
        // Only rows 1 and 3 have orgType '1', and only rows 1 and 2 have area 110000, so the
        // combined filter in the export test matches row 1 alone.
        WebApp.sql("delete from TX_ORG", "insert into TX_ORG values (1,'ORG01','北京机构01','机构01','110000','1'),"
            + " (2,'ORG02','北京机构02','机构02','110000','0'), (3,'ORG03','北京机构03','机构03','120000','1')");
        // The directory name contains a space, so every path handed to the actions carries one.
        folder = Files.createTempDirectory("export folder").toFile();
    }

    @Test
    public void exportPageListsTheColumnsOfTheListsEntityByChineseName() throws Exception {
        // twice applies URLEncoder two times to the title and column names, while the QT_query
        // value is encoded once; its %3D shows up as '=' in the url span.
        String page = WebApp.get("/report/exp.action?title=" + twice("机构列表") + "&chnName=" + twice("机构编号,机构名称")
            + "&QT_query=orgType%3D1&queryName=/widget/alertSelect.action");
        assertTrue(page.contains("<h3 id=\"title\">机构列表</h3>"));
        assertTrue(page.contains("<span id=\"url\">/widget/alertSelect.action?orgType=1</span>"));
        // The selected count of 2 matches the two names passed in chnName.
        assertTrue(page.contains("<span id=\"num\">6</span>, 已选: <span id=\"length\">2</span>"));
        assertTrue(page.contains("<tr class=\"column\"><td>机构编号</td><td>orgCode</td></tr>"));
        assertTrue(page.contains("<tr class=\"column\"><td>机构类型</td><td>orgType</td></tr>"));
        assertTrue(page.contains("<li class=\"name\">机构名称</li>"));
    }

    @Test
    public void exportWritesTheRowsOfTheListsQueryIntoTheFolder() throws Exception {
        String reply = export(folder.getPath(), "/widget/alertSelect.action?orgType=1,orgArea=110000");
        File file = new File(folder, "orgs.xls");
        // The file name is tableName plus the expType extension, and the reply gives the row
        // count, a newline, a space and the path.
        assertEquals("共导出1条数据，已保存到：\n " + file.getPath(), reply);
        Sheet sheet = Workbook.getWorkbook(file).getSheet(0);
        assertEquals("机构编号 机构名称 | ORG01 北京机构01", sheet.getCell(0, 0).getContents() + " "
            + sheet.getCell(1, 0).getContents() + " | " + sheet.getCell(0, 1).getContents() + " " + sheet.getCell(1, 1).getContents());
        // One header row plus the single matching data row.
        assertEquals(2, sheet.getRows());
        // A query with no '?' carries no search fields, so all three rows are exported.
        assertEquals("共导出3条数据，已保存到：\n " + file.getPath(), export(folder.getPath(), "/widget/alertSelect.queryName"));
        // a search field without "=" is skipped
        assertEquals("共导出2条数据，已保存到：\n " + file.getPath(), export(folder.getPath(), "/widget/alertSelect.action?orgType=1,orgArea"));
    }

    @Test
    public void exportIntoAMissingFolderFailsAndLeavesNoFile() throws Exception {
        File missing = new File(folder, "missing");
        // Exporting into a folder that does not exist replies with the failure prefix and does not
        // create the folder.
        assertTrue(export(missing.getPath(), "/widget/alertSelect.queryName").startsWith("导出失败,失败的原因为:"));
        assertFalse(missing.exists());
    }

    @Test
    public void showSaveFileRepliesTheFolderApprovedInTheChooser() throws Exception {
        // The request blocks until the chooser is closed, so it runs on another thread while this
        // one looks for the dialog.
        CompletableFuture<String> reply = CompletableFuture.supplyAsync(() -> {
            try {
                return WebApp.get("/report/exp!showSaveFile.action?filePath=" + URLEncoder.encode(folder.getPath(), "UTF-8"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JFileChooser chooser = null;
        // Polls every 100 ms for at most 200 tries, about 20 seconds, and takes the first
        // component of any showing JDialog as the chooser.
        for (int i = 0; i < 200 && chooser == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    chooser = (JFileChooser) ((JDialog) window).getContentPane().getComponent(0);
                }
            }
        }
        final JFileChooser shown = chooser;
        // Selection and approval run on the event dispatch thread, as Swing components require;
        // the blocked request then replies with the approved folder's path.
        SwingUtilities.invokeAndWait(() -> {
            shown.setSelectedFile(folder);
            shown.approveSelection();
        });
        assertEquals(folder.getPath(), reply.get());
    }

    @Test
    public void openFileOpensTheFileThroughCmdStart() throws Exception {
        File file = new File(folder, "to open.xls");
        // Both names contain spaces, the second a double space, to check that the path reaches the
        // opener unchanged.
        file.createNewFile();
        opens(file);
        File twoSpaces = new File(folder, "two  spaces.xls");
        twoSpaces.createNewFile();
        opens(twoSpaces);
    }

    private static void opens(File file) throws Exception {
        WebApp.get("/report/exp!openFile.action?fileName=" + URLEncoder.encode(file.getPath(), "UTF-8"));
        // The opener is expected to leave a sibling file ending in '.opened' that holds the opened
        // path; the loop waits up to about 10 seconds for it to become non-empty.
        File opened = new File(file.getPath() + ".opened");
        for (int i = 0; i < 100 && opened.length() == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(file.getPath(), new String(Files.readAllBytes(opened.toPath()), "UTF-8"));
    }

    private static String export(String filePath, String query) throws Exception {
        // Posts the form fields as name/value pairs; only filePath and QT_query change between
        // calls.
        return WebApp.post("/report/exp!export.action", "chnName", "机构编号,机构名称", "engName", "orgCode,orgName",
            "tableName", "orgs", "filePath", filePath, "expType", "xls", "QT_query", query);
    }

    private static String twice(String text) throws Exception {
        return URLEncoder.encode(URLEncoder.encode(text, "UTF-8"), "UTF-8");
    }
}
