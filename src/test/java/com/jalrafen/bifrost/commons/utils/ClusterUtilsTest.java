/*
 * Checks that ClusterUtils.buildResource turns node and storage lists plus config values into a
 * cluster create request, and that a missing config key stops the build.
 */
package com.jalrafen.bifrost.commons.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.jalrafen.bifrost.commons.model.ClusterNode;
import com.jalrafen.bifrost.commons.model.ClusterNodeType;
import com.jalrafen.bifrost.commons.model.ClusterStorage;
import com.jalrafen.bifrost.commons.model.cluster.ClusterResource;
import com.jalrafen.bifrost.commons.model.cluster.ClusterType;
import com.jalrafen.bifrost.commons.model.cluster.ComputeProfileRole;
import com.jalrafen.bifrost.commons.model.cluster.StorageAccount;
import com.jalrafen.bifrost.commons.model.cluster.VMSize;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClusterUtilsTest {
    /**
     * Roles come out in this order, so index 0 is the head node and index 1 is the worker.
     */
    private static final List<ClusterNode> NODES = List.of(
            new ClusterNode(ClusterNodeType.HEADNODE, 2, VMSize.standard_d12_v2),
            new ClusterNode(ClusterNodeType.WORKERNODE, 5, VMSize.standard_e20_v3));
    private static final List<ClusterStorage> STORAGE = List.of(new ClusterStorage("acct", "fs", true));

    @Test
    void buildsTheCreateRequestFromConfig() throws Exception {
        // The subscription, resource group, network and identity values asserted below all come
        // from this config file.
        AppConfigHandler.refreshProperties("src/test/resources/app.properties");
        ClusterResource resource = ClusterUtils.buildResource(NODES, STORAGE, ClusterType.SPARK, "3.3");

        List<ComputeProfileRole> roles = resource.getProperties().getComputeProfile().getRoles();
        assertEquals(2, roles.size());
        assertEquals("workernode", roles.get(1).getName());
        assertEquals(5, roles.get(1).getTargetInstanceCount());
        assertEquals(VMSize.standard_e20_v3, roles.get(1).getHardwareProfile().getVmSize());
        // Network ids are built from config parts; the subnet id is the network id followed by
        // /subnets/ and the subnet name.
        assertEquals("/subscriptions/sub-1/resourceGroups/rg-vnet/providers/Microsoft.Network/virtualNetworks/vnet-1",
                roles.get(0).getVirtualNetworkProfile().getId());
        assertEquals("/subscriptions/sub-1/resourceGroups/rg-vnet/providers/Microsoft.Network/virtualNetworks/vnet-1/subnets/subnet-1",
                roles.get(0).getVirtualNetworkProfile().getSubnet());

        // This id uses lowercase resourcegroups and provider names, unlike the others, and the
        // comparisons below are exact.
        String identity = "/subscriptions/sub-1/resourcegroups/rg-hdi/providers/microsoft.managedidentity/userassignedidentities/identity-1";
        StorageAccount account = resource.getProperties().getStorageProfile().getStorageaccounts().get(0);
        // The account name gets the dfs.core.windows.net suffix, and its resource id uses the
        // storage resource group.
        assertEquals("acct.dfs.core.windows.net", account.getName());
        assertEquals("/subscriptions/sub-1/resourceGroups/rg-storage/providers/Microsoft.Storage/storageAccounts/acct",
                account.getResourceId());
        assertEquals(identity, account.getMsiResourceId());
        assertEquals(Map.of(identity, Map.of()), resource.getIdentity().getUserAssignedIdentities());
        // The component version is keyed by the cluster type's lowercase value.
        assertEquals(Map.of("spark", "3.3"), resource.getProperties().getClusterDefinition().getComponentVersion());
        // Jackson writes through getters, so the JSON carries the password even though the
        // profile's toString leaves it out.
        assertTrue(new ObjectMapper().writeValueAsString(resource)
                .contains("\"linuxOperatingSystemProfile\":{\"username\":\"sshuser\",\"password\":\"<ssh-password>\"}"));
    }

    @Test
    void missingConfigKeyThrows(@TempDir Path dir) throws Exception {
        // An empty config leaves every key missing, so buildResource fails with
        // IllegalStateException.
        AppConfigHandler.refreshProperties(Files.writeString(dir.resolve("empty.properties"), "").toString());
        assertThrows(IllegalStateException.class,
                () -> ClusterUtils.buildResource(NODES, STORAGE, ClusterType.SPARK, "3.3"));
    }
}
